/*
 * Wraps one internet pack row: a LinearLayout root holding five TextViews and one ImageView. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and hand the
 * root to bind. bind looks up the children by ID in field order. The root itself fills the
 * parentLayout slot without any lookup. The first absent child stops the lookup and produces a
 * NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import bd.com.robi.myairtellite.R;

/**
 * Binding for the item_internet_pack layout: one row of the internet pack list. The root
 * LinearLayout is also exposed as parentLayout.
 */
public final class ItemInternetPackBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotDealBadge;

  @NonNull
  public final ImageView hotDealIcon;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView roundingBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validityAutoRnw;

  /**
   * The constructor assigns the views it is given and validates nothing, so rootView and
   * parentLayout are the same object only when bind creates the binding.
   */
  public ItemInternetPackBinding(@NonNull LinearLayout rootView, @NonNull TextView hotDealBadge,
      @NonNull ImageView hotDealIcon, @NonNull LinearLayout parentLayout, @NonNull TextView price,
      @NonNull TextView roundingBadge, @NonNull TextView title, @NonNull TextView validityAutoRnw) {
    this.rootView = rootView;
    this.hotDealBadge = hotDealBadge;
    this.hotDealIcon = hotDealIcon;
    this.parentLayout = parentLayout;
    this.price = price;
    this.roundingBadge = roundingBadge;
    this.title = title;
    this.validityAutoRnw = validityAutoRnw;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetPackBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the returned view. Attaching happens on the
    // next line, and only on request.
    View root = inflater.inflate(LayoutIds.item_internet_pack, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetPackBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the child that was absent.
    int id;
    // A break from this labelled block skips the constructor call and goes to the exception path.
    missingId: {
      id = R.id.hotDealBadge;
      TextView hotDealBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotDealBadge == null) {
        break missingId;
      }

      id = R.id.hotDealIcon;
      // The cast expects an ImageView under hotDealIcon. Any other view type throws
      // ClassCastException.
      ImageView hotDealIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotDealIcon == null) {
        break missingId;
      }

      // parentLayout is the root, not a looked-up child, so it needs no null check. It sits here
      // only to follow the field order.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.roundingBadge;
      TextView roundingBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundingBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validityAutoRnw;
      TextView validityAutoRnw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityAutoRnw == null) {
        break missingId;
      }

      // Casting the root again means a layout whose root is not a LinearLayout fails at the
      // parentLayout line above, before this one.
      return new ItemInternetPackBinding((LinearLayout) rootView, hotDealBadge, hotDealIcon, parentLayout,
          price, roundingBadge, title, validityAutoRnw);
    }
    // The resource name has the form package:id/entry, which makes the missing view identifiable
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
