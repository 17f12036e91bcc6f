/*
 * Links the purchase-confirmation layout to typed references: a confirm button, a guideline, two
 * switches and eleven text views under a ScrollView root. inflate creates the tree from the layout
 * resource and hands the root to bind. bind runs fifteen lookups in the same order as the
 * constructor's parameters. The first absent view aborts the lookups with a NullPointerException
 * carrying its resource name. A returned binding therefore has every field set, and stays tied to
 * that one tree; inflating again needs a new binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class PurchaseConfirmationBinding {
  public final ScrollView rootView;

  public final Button confirmButton;

  public final Guideline guideline;

  public final Switch autoRenewalSwitch;

  public final Switch earnPointSwitch;

  public final TextView autoRenewableStatusView;

  public final TextView autoRenewableStatusTextView;

  public final TextView packNameView;

  public final TextView packNameTextView;

  public final TextView priceView;

  public final TextView priceTextView;

  public final TextView titleView;

  public final TextView validityView;

  public final TextView validityTextView;

  public final TextView volumeView;

  public final TextView volumeTextView;

  /**
   * Eleven parameters share the TextView type, so arguments placed in the wrong order still
   * compile; the order must match the fields exactly as bind passes them.
   */
  public PurchaseConfirmationBinding(ScrollView rootView, Button confirmButton,
      Guideline guideline, Switch autoRenewalSwitch,
      Switch earnPointSwitch, TextView autoRenewableStatusView,
      TextView autoRenewableStatusTextView, TextView packNameView,
      TextView packNameTextView, TextView priceView,
      TextView priceTextView, TextView titleView, TextView validityView,
      TextView validityTextView, TextView volumeView,
      TextView volumeTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.guideline = guideline;
    this.autoRenewalSwitch = autoRenewalSwitch;
    this.earnPointSwitch = earnPointSwitch;
    this.autoRenewableStatusView = autoRenewableStatusView;
    this.autoRenewableStatusTextView = autoRenewableStatusTextView;
    this.packNameView = packNameView;
    this.packNameTextView = packNameTextView;
    this.priceView = priceView;
    this.priceTextView = priceTextView;
    this.titleView = titleView;
    this.validityView = validityView;
    this.validityTextView = validityTextView;
    this.volumeView = volumeView;
    this.volumeTextView = volumeTextView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static PurchaseConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchaseConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView below is the sole place the
    // view is attached.
    View root = inflater.inflate(LayoutIds.activity_purchase_confirmation, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseConfirmationBinding bind(View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break from any of the fifteen checks leaves
    // the exact missing ID for the message below.
    missingId: {
      id = ViewIds.buttonConfirm;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The field name guideline does not repeat the ID guideline4; anyone renaming the layout ID
      // must change this constant, not the field.
      id = ViewIds.guideline4;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The two switches are found and typed as Switch; a view with this ID of another type makes
      // the cast throw a ClassCastException instead of returning null.
      id = ViewIds.switchAutoRenewal;
      Switch autoRenewalSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalSwitch == null) {
        break missingId;
      }

      id = ViewIds.switchEarnPoint;
      Switch earnPointSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (earnPointSwitch == null) {
        break missingId;
      }

      id = ViewIds.textViewAutoRenewableStatus;
      TextView autoRenewableStatusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoRenewableStatusView == null) {
        break missingId;
      }

      id = ViewIds.textViewAutoRenewableStatusText;
      TextView autoRenewableStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoRenewableStatusTextView == null) {
        break missingId;
      }

      id = ViewIds.textViewPackName;
      TextView packNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packNameView == null) {
        break missingId;
      }

      id = ViewIds.textViewPackNameText;
      TextView packNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packNameTextView == null) {
        break missingId;
      }

      id = ViewIds.textViewPrice;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.textViewPriceText;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.textViewValidity;
      TextView validityView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }

      id = ViewIds.textViewValidityText;
      TextView validityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityTextView == null) {
        break missingId;
      }

      id = ViewIds.textViewVolume;
      TextView volumeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = ViewIds.textViewVolumeText;
      TextView volumeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root must be a ScrollView for the
      // cast to pass.
      return new PurchaseConfirmationBinding((ScrollView) rootView, confirmButton, guideline,
          autoRenewalSwitch, earnPointSwitch, autoRenewableStatusView, autoRenewableStatusTextView,
          packNameView, packNameTextView, priceView, priceTextView, titleView, validityView,
          validityTextView, volumeView, volumeTextView);
    }
    // getResourceName resolves the saved ID, so the exception names the layout entry of the first
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
