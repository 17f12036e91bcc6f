/*
 * Links the internet-pack layout, whose root is a SwipeRefreshLayout, to typed references for a
 * migrate control, a list and two message texts. inflate builds the tree and hands it to bind.
 * bind checks four children in order and throws a NullPointerException naming the first absent
 * one. Otherwise it returns a holder whose fields stay fixed for the life of that tree.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class InternetPackBinding {
  public final SwipeRefreshLayout rootView;

  public final TextView migrateButton;

  public final RecyclerView internetPackRecycler;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView campusMessage;

  public final TextView campusMessage2;

  public InternetPackBinding(SwipeRefreshLayout rootView, TextView migrateButton,
      RecyclerView internetPackRecycler, SwipeRefreshLayout refreshLayout,
      TextView campusMessage, TextView campusMessage2) {
    this.rootView = rootView;
    this.migrateButton = migrateButton;
    this.internetPackRecycler = internetPackRecycler;
    this.refreshLayout = refreshLayout;
    this.campusMessage = campusMessage;
    this.campusMessage2 = campusMessage2;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static InternetPackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InternetPackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching; the parent only supplies layout params, and
    // attachment is a separate step below.
    View root = inflater.inflate(LayoutIds.activity_internet_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InternetPackBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnMigrate;
      TextView migrateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (migrateButton == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_internet_pack;
      RecyclerView internetPackRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (internetPackRecycler == null) {
        break missingId;
      }

      // refreshLayout is the root itself rather than a looked-up child, so it needs no null check
      // and refers to the same object as rootView.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.tvCampusMessage;
      TextView campusMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campusMessage == null) {
        break missingId;
      }

      id = ViewIds.tvCampusMessage2;
      TextView campusMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campusMessage2 == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; the cast throws a ClassCastException
      // if the root is not a SwipeRefreshLayout.
      return new InternetPackBinding((SwipeRefreshLayout) rootView, migrateButton,
          internetPackRecycler, refreshLayout, campusMessage, campusMessage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
