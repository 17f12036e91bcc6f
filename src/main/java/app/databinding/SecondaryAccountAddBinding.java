/*
 * Gives the add-account screen typed access to its views. The root is a ScrollView holding two
 * RelativeLayouts, a heading text view, a login button, mobile-number and OTP edit texts, and an
 * image. A one-argument inflate serves callers with no parent and forwards to the three-argument
 * form. Both paths end in bind, which resolves the seven children by id in a fixed order and
 * throws naming the first one absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class SecondaryAccountAddBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout addAccountMobileNumberRv;

  @NonNull
  public final TextView addAccountTv;

  @NonNull
  public final Button buttonOtpLogin;

  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final EditText editTextOtp;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * The constructor assigns its arguments in order and performs no checks. Argument order must
   * match the call at the end of bind.
   */
  public SecondaryAccountAddBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout addAccountMobileNumberRv, @NonNull TextView addAccountTv,
      @NonNull Button buttonOtpLogin, @NonNull EditText editTextMobileNumber,
      @NonNull EditText editTextOtp, @NonNull AppCompatImageView imageView9,
      @NonNull RelativeLayout linearLayout) {
    this.rootView = rootView;
    this.addAccountMobileNumberRv = addAccountMobileNumberRv;
    this.addAccountTv = addAccountTv;
    this.buttonOtpLogin = buttonOtpLogin;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextOtp = editTextOtp;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false. The root comes back unattached, and
    // the addView branch is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root returned is this layout's ScrollView, which
    // bind expects.
    View root = inflater.inflate(LayoutIds.activity_secondary_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryAccountAddBinding bind(@NonNull View rootView) {
    int id;
    // Suppose editTextOtp is missing. The block breaks with id equal to ViewIds.editTextOtp, the
    // message names that view, and imageView9 and linearLayout are never looked up.
    missingId: {
      // The lookups use the ViewIds constants, some of which have underscore names. The field a
      // view lands in is decided by this code, not by matching names.
      id = ViewIds.add_account_mobile_number_rv;
      RelativeLayout addAccountMobileNumberRv = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addAccountMobileNumberRv == null) {
        break missingId;
      }

      id = ViewIds.add_account_tv;
      TextView addAccountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAccountTv == null) {
        break missingId;
      }

      id = ViewIds.buttonOtpLogin;
      Button buttonOtpLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonOtpLogin == null) {
        break missingId;
      }

      id = ViewIds.editTextMobileNumber;
      EditText editTextMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = ViewIds.editTextOtp;
      EditText editTextOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      id = ViewIds.imageView9;
      AppCompatImageView imageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      RelativeLayout linearLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all seven children are found. A root of another
      // type throws ClassCastException at this point.
      return new SecondaryAccountAddBinding((ScrollView) rootView, addAccountMobileNumberRv,
          addAccountTv, buttonOtpLogin, editTextMobileNumber, editTextOtp, imageView9, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
