/*
 * Links the recharge layout to typed references under a RelativeLayout root: a check box, three
 * edit texts, a list, a nested layout, two text views and a nested binding for an included
 * payment-method section. inflate builds the tree and passes the root to bind. bind resolves each
 * child in order, builds the nested binding from the included view, and throws a
 * NullPointerException naming the first missing ID. On success every field is set and refers into
 * the same view tree.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class RechargeBinding {
  public final RelativeLayout rootView;

  public final CheckBox emailReceiptCheckBox;

  public final EditText amountEditText;

  public final EditText emailEditText;

  public final EditText msisdnEditText;

  /**
   * A nested binding rather than a view: it is built by BankPaymentBinding.bind from the included
   * view found under ViewIds.paymentMethod.
   */
  public final BankPaymentBinding paymentMethod;

  public final RecyclerView quickRechargeRecycler;

  public final RelativeLayout relativeLayout;

  /**
   * Holds the root itself, so contentLayout and rootView are the same object.
   */
  public final RelativeLayout contentLayout;

  public final TextView headerText;

  public final TextView emailReceiptMessageText;

  public RechargeBinding(RelativeLayout rootView,
      CheckBox emailReceiptCheckBox, EditText amountEditText,
      EditText emailEditText, EditText msisdnEditText,
      BankPaymentBinding paymentMethod, RecyclerView quickRechargeRecycler,
      RelativeLayout relativeLayout, RelativeLayout contentLayout,
      TextView headerText, TextView emailReceiptMessageText) {
    this.rootView = rootView;
    this.emailReceiptCheckBox = emailReceiptCheckBox;
    this.amountEditText = amountEditText;
    this.emailEditText = emailEditText;
    this.msisdnEditText = msisdnEditText;
    this.paymentMethod = paymentMethod;
    this.quickRechargeRecycler = quickRechargeRecycler;
    this.relativeLayout = relativeLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.emailReceiptMessageText = emailReceiptMessageText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachment happens below
    // only when asked.
    View root = inflater.inflate(LayoutIds.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RechargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.checkBoxEmailReceipt;
      CheckBox emailReceiptCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (emailReceiptCheckBox == null) {
        break missingId;
      }

      id = ViewIds.editTextAmount;
      EditText amountEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = ViewIds.editTextEmail;
      EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = ViewIds.editTextMsisdn;
      EditText msisdnEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = ViewIds.paymentMethod;
      // The included view is looked up untyped because only its presence is checked here; its own
      // children are resolved by the nested bind call.
      View paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any exception it throws propagates out of this
      // method instead of going to the missing-ID branch.
      BankPaymentBinding paymentMethodBinding = BankPaymentBinding.bind(paymentMethod);

      id = ViewIds.recyclerViewQuickRecharge;
      RecyclerView quickRechargeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quickRechargeRecycler == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // No lookup is needed because this is the root cast to RelativeLayout, so it cannot be
      // missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.textView6;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.textViewEmailReceiptMessage;
      TextView emailReceiptMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailReceiptMessageText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the first argument casts the root again, which passes because
      // the same cast already ran above.
      return new RechargeBinding((RelativeLayout) rootView, emailReceiptCheckBox, amountEditText,
          emailEditText, msisdnEditText, paymentMethodBinding, quickRechargeRecycler,
          relativeLayout, contentLayout, headerText, emailReceiptMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
