/*
 * Binds the activity_dashboard layout, a SwipeRefreshLayout root holding one RecyclerView. Either
 * inflate path ends in bind. bind looks up the RecyclerView by id, reuses the root as the refresh
 * layout, and throws with the id's resource name when the child is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class ActivityDashboardBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewDashboard;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ActivityDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewDashboard, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerviewDashboard = recyclerviewDashboard;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the layout params. Attaching is
    // done by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerview_dashboard;
      RecyclerView recyclerviewDashboard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDashboard == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so swipeRefresh is the same object as
      // rootView. This cast cannot be reported as a missing id.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivityDashboardBinding((SwipeRefreshLayout) rootView, recyclerviewDashboard,
          swipeRefresh);
    }
    // Reachable only through the break above, so id is always ViewIds.recyclerview_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
