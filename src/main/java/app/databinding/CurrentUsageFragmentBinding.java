/*
 * Gives the current-usage screen typed access to its root ConstraintLayout, its progress bar, its
 * placeholder sub-layout and its RecyclerView. inflate builds the view tree unattached and adds it
 * to the parent only when asked. It then passes the root to bind. bind looks up each required
 * child by id and builds the binding only when all of them are present.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class CurrentUsageFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbUsage;

  @NonNull
  public final PlaceholderBinding placeHolder;

  @NonNull
  public final RecyclerView rvUsage;

  public CurrentUsageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbUsage, @NonNull PlaceholderBinding placeHolder,
      @NonNull RecyclerView rvUsage) {
    this.rootView = rootView;
    this.pbUsage = pbUsage;
    this.placeHolder = placeHolder;
    this.rvUsage = rvUsage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentUsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout's own root, not the parent, and attaching is done by
    // hand below. So a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_current_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentUsageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. When a break leaves this block, id still holds the id of the
    // first missing view, and the message below names it. Views after that one are never searched.
    missingId: {
      id = ViewIds.pbUsage;
      ProgressBar pbUsage = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbUsage == null) {
        break missingId;
      }

      id = ViewIds.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // The placeholder view is wrapped in its own binding only after its null check, so
      // PlaceholderBinding.bind never receives null here.
      PlaceholderBinding binding_placeHolder = PlaceholderBinding.bind(placeHolder);

      id = ViewIds.rvUsage;
      RecyclerView rvUsage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      return new CurrentUsageFragmentBinding((ConstraintLayout) rootView, pbUsage,
          binding_placeHolder, rvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
