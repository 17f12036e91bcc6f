/*
 * Links the offer layout to a list, a refresh layout and an empty-state text under a
 * SwipeRefreshLayout root. inflate creates the tree and bind resolves the two looked-up children.
 * bind throws a NullPointerException with the resource name of the first one missing.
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

public final class OfferBinding {
  public final SwipeRefreshLayout rootView;

  public final RecyclerView myOfferRecycler;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyOfferText;

  public OfferBinding(SwipeRefreshLayout rootView,
      RecyclerView myOfferRecycler, SwipeRefreshLayout refreshLayout,
      TextView emptyOfferText) {
    this.rootView = rootView;
    this.myOfferRecycler = myOfferRecycler;
    this.refreshLayout = refreshLayout;
    this.emptyOfferText = emptyOfferText;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static OfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.recycler_view_my_offer;
      RecyclerView myOfferRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myOfferRecycler == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so this field and rootView are the same object and
      // no lookup or null check is needed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.textViewEmptyOffer;
      TextView emptyOfferText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyOfferText == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here, so a root of another type fails with a
      // ClassCastException at the first cast.
      return new OfferBinding((SwipeRefreshLayout) rootView, myOfferRecycler, refreshLayout,
          emptyOfferText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
