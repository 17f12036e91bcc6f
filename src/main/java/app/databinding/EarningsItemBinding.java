/*
 * Gives one earnings list card typed access to its views. The root is a CardView holding two
 * guidelines, an image and three text views. inflate creates the card unattached and adds it to
 * the parent only on request, then calls bind. bind resolves the six children by id in a fixed
 * order. The binding is built only when every lookup succeeds; otherwise bind throws and names the
 * first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class EarningsItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivReferral;

  @NonNull
  public final TextView tvPackDetails;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The constructor only assigns fields. The non-null guarantee on these fields comes from the
   * checks in bind, not from here.
   */
  public EarningsItemBinding(@NonNull CardView rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivReferral,
      @NonNull TextView tvPackDetails, @NonNull TextView tvPackName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivReferral = ivReferral;
    this.tvPackDetails = tvPackDetails;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card itself, ready for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.adapter_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If guideline2 and tvPrice are both absent, id is left at
    // ViewIds.guideline2, so only guideline2 is reported and the last four views are never
    // searched.
    missingId: {
      id = ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ViewIds.ivReferral;
      ImageView ivReferral = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferral == null) {
        break missingId;
      }

      id = ViewIds.tvPackDetails;
      TextView tvPackDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackDetails == null) {
        break missingId;
      }

      id = ViewIds.tvPackName;
      TextView tvPackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Unlike most bindings in this package, the root here is cast to CardView. A layout whose
      // root is any other type fails this cast.
      return new EarningsItemBinding((CardView) rootView, guideline1, guideline2, ivReferral,
          tvPackDetails, tvPackName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
