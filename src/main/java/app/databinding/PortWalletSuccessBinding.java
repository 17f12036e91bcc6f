/*
 * Links a result layout with an OK button and a message text to typed references under a
 * ConstraintLayout root. inflate builds the tree and bind finds both views by ID. bind throws a
 * NullPointerException naming the first one that is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class PortWalletSuccessBinding {
  public final ConstraintLayout rootView;

  public final Button okButton;

  public final TextView messageText;

  public PortWalletSuccessBinding(ConstraintLayout rootView, Button okButton,
      TextView messageText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.messageText = messageText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PortWalletSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PortWalletSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only on request, keeps the parent's layout
    // params while leaving attachment to the caller.
    View root = inflater.inflate(LayoutIds.activity_port_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PortWalletSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      // The button is looked up before the message, so it is the one reported when both are
      // absent.
      id = ViewIds.buttonOk;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Every field is set from a successful lookup, so the returned binding has no null
      // references.
      return new PortWalletSuccessBinding((ConstraintLayout) rootView, okButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
