/*
 * Gives the usage-history list typed access to its views. The root is a SwipeRefreshLayout holding
 * a progress bar and a RecyclerView, and the root is exposed a second time as refreshLayout.
 * inflate builds the layout unattached and optionally adds it to the parent before calling bind.
 * bind looks up only the two children by id; the refresh layout is taken from the root itself.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class UsageHistoryFragmentBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pbUsageHistory;

  @NonNull
  public final RecyclerView rvUsageHistory;

  /**
   * This field refers to the same object as rootView, because bind passes the result of one cast
   * into both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public UsageHistoryFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar pbUsageHistory, @NonNull RecyclerView rvUsageHistory,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pbUsageHistory = pbUsageHistory;
    this.rvUsageHistory = rvUsageHistory;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the progress bar is missing, id holds ViewIds.pbUsageHistory at the break, and the
    // RecyclerView is never looked up.
    missingId: {
      id = ViewIds.pbUsageHistory;
      ProgressBar pbUsageHistory = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbUsageHistory == null) {
        break missingId;
      }

      id = ViewIds.rvUsageHistory;
      RecyclerView rvUsageHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUsageHistory == null) {
        break missingId;
      }

      // The refresh layout is the root, taken by a cast instead of an id lookup, so it has no
      // missing-id check. A root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new UsageHistoryFragmentBinding((SwipeRefreshLayout) rootView, pbUsageHistory,
          rvUsageHistory, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
