/*
 * Gives one current-usage list row typed access to its views: a ConstraintLayout holding a
 * guideline, an image, an auto-renew switch and six text views. inflate creates the row unattached
 * and adds it to the parent only when attachToParent is true. bind then finds the nine children by
 * id in a fixed order and builds the binding only when every one exists. All fields are final, so
 * a binding keeps referring to the views of the one row it was built from.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class CurrentUsageItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView ivDataType;

  @NonNull
  public final SwitchCompat switchAutoRenew;

  @NonNull
  public final TextView tvAutoRenewText;

  @NonNull
  public final TextView tvConsumedAmount;

  @NonNull
  public final TextView tvConsumptionText;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The constructor stores the views as given, with no lookup or null check. A caller that skips
   * bind must supply matching views itself.
   */
  public CurrentUsageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull AppCompatImageView ivDataType,
      @NonNull SwitchCompat switchAutoRenew, @NonNull TextView tvAutoRenewText,
      @NonNull TextView tvConsumedAmount, @NonNull TextView tvConsumptionText,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvPackName, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.ivDataType = ivDataType;
    this.switchAutoRenew = switchAutoRenew;
    this.tvAutoRenewText = tvAutoRenewText;
    this.tvConsumedAmount = tvConsumedAmount;
    this.tvConsumptionText = tvConsumptionText;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPackName = tvPackName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the row itself. addView below attaches it
    // only when asked, and in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.adapter_current_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentUsageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what a failure reports. For a row missing both tvExpiryDate and
    // tvTotalAmount, the block breaks at tvExpiryDate while id is still ViewIds.tvExpiryDate. Only
    // that name reaches the message, and tvPackName and tvTotalAmount are never looked up.
    missingId: {
      id = ViewIds.guideline7;
      Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = ViewIds.ivDataType;
      AppCompatImageView ivDataType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDataType == null) {
        break missingId;
      }

      id = ViewIds.switchAutoRenew;
      SwitchCompat switchAutoRenew = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenew == null) {
        break missingId;
      }

      id = ViewIds.tvAutoRenewText;
      TextView tvAutoRenewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewText == null) {
        break missingId;
      }

      id = ViewIds.tvConsumedAmount;
      TextView tvConsumedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsumedAmount == null) {
        break missingId;
      }

      id = ViewIds.tvConsumptionText;
      TextView tvConsumptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionText == null) {
        break missingId;
      }

      id = ViewIds.tvExpiryDate;
      TextView tvExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = ViewIds.tvPackName;
      TextView tvPackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other view type throws ClassCastException
      // here even though every child was found.
      return new CurrentUsageItemBinding((ConstraintLayout) rootView, guideline7, ivDataType,
          switchAutoRenew, tvAutoRenewText, tvConsumedAmount, tvConsumptionText, tvExpiryDate,
          tvPackName, tvTotalAmount);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message. The failure is a NullPointerException carrying that name, not
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
