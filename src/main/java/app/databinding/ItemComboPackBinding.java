/*
 * Wraps one bundle pack row as a LinearLayout root holding six TextViews. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and then pass the root to bind.
 * bind looks up each child by ID in a fixed order. The first absent child ends the lookup and
 * becomes a NullPointerException naming that ID. Callers then read the public final fields, which
 * point into the inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import bd.com.robi.myairtellite.R;

/**
 * Binding for the item_combo_pack layout: one row of the bundle pack list.
 */
public final class ItemComboPackBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bundleName;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView hotDealBadge;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView validityText;

  /**
   * The constructor stores the views as given and checks nothing, so only the bind path guarantees
   * that each field is non-null.
   */
  public ItemComboPackBinding(@NonNull LinearLayout rootView, @NonNull TextView bundleName,
      @NonNull TextView extraText, @NonNull TextView hotDealBadge, @NonNull TextView newBadge,
      @NonNull TextView priceText, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.bundleName = bundleName;
    this.extraText = extraText;
    this.hotDealBadge = hotDealBadge;
    this.newBadge = newBadge;
    this.priceText = priceText;
    this.validityText = validityText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so the row gets default sizing until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row itself rather than the
    // parent, and bind receives the row's root.
    View root = inflater.inflate(LayoutIds.item_combo_pack, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboPackBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the code after the block can name the view that was not
    // found.
    int id;
    // Any break skips the return and falls through to the error path. Reaching the return means
    // every child was found.
    missingId: {
      id = R.id.bundleName;
      // findChildViewById searches only below the root. The cast throws ClassCastException if a
      // view with this ID has another type.
      TextView bundleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bundleName == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.hotDealBadge;
      TextView hotDealBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotDealBadge == null) {
        break missingId;
      }

      id = R.id.newBadge;
      TextView newBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.validityText;
      TextView validityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // This cast fails if the layout's root element is not a LinearLayout.
      return new ItemComboPackBinding((LinearLayout) rootView, bundleName, extraText, hotDealBadge,
          newBadge, priceText, validityText);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
