/*
 * Gives the usage-history screen typed access to its ConstraintLayout root, a TabLayout and a
 * ViewPager. Both inflate overloads end in bind. bind requires both children by id, tab layout
 * first, and throws naming whichever is missing first.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class UsageHistoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabUsage;

  @NonNull
  public final ViewPager viewPagerUsage;

  public UsageHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabUsage,
      @NonNull ViewPager viewPagerUsage) {
    this.rootView = rootView;
    this.tabUsage = tabUsage;
    this.viewPagerUsage = viewPagerUsage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout itself; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.activity_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If the tab layout is missing, id holds ViewIds.tabUsage at the break, and the view pager is
    // not searched.
    missingId: {
      id = ViewIds.tabUsage;
      TabLayout tabUsage = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabUsage == null) {
        break missingId;
      }

      id = ViewIds.viewPagerUsage;
      ViewPager viewPagerUsage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUsage == null) {
        break missingId;
      }

      // Both children have been found by this point. Only the cast of the root can still fail, if
      // it is not a ConstraintLayout.
      return new UsageHistoryBinding((ConstraintLayout) rootView, tabUsage, viewPagerUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
