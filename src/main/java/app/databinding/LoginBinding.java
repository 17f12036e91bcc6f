/*
 * Links the login layout to typed references for a button, an input field, two guidelines, an
 * image and a text view. inflate builds the tree from the layout resource and passes the root to
 * bind. bind searches for each of the six IDs in a fixed order. The first one missing ends the
 * search with a NullPointerException that carries its resource name. A successful result exposes
 * the root through getRoot for use as the screen's content view.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class LoginBinding {
  public final ScrollView rootView;

  public final Button loginButton;

  public final EditText editText;

  public final Guideline logoEndGuideline;

  public final Guideline logoStartGuideline;

  public final ImageView poweredByImage;

  public final TextView textView;

  public LoginBinding(ScrollView rootView, Button loginButton,
      EditText editText, Guideline logoEndGuideline,
      Guideline logoStartGuideline, ImageView poweredByImage,
      TextView textView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.editText = editText;
    this.logoEndGuideline = logoEndGuideline;
    this.logoStartGuideline = logoStartGuideline;
    this.poweredByImage = poweredByImage;
    this.textView = textView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails in addView, so callers without a
   * container should use the one-argument overload.
   */
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    int id;
    // The labeled block acts as a shared exit: every failed lookup breaks here, and id still holds
    // the ID of the view that was searched for last.
    missingId: {
      id = ViewIds.buttonLogin;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.gdLogoEnd;
      Guideline logoEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (logoEndGuideline == null) {
        break missingId;
      }

      id = ViewIds.gdLogoStart;
      Guideline logoStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (logoStartGuideline == null) {
        break missingId;
      }

      id = ViewIds.imageViewPoweredByRobi;
      ImageView poweredByImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poweredByImage == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only after all six views were found; the root must be a ScrollView or the cast throws
      // a ClassCastException.
      return new LoginBinding((ScrollView) rootView, loginButton, editText, logoEndGuideline,
          logoStartGuideline, poweredByImage, textView);
    }
    // The error reports the resource name of the missing view, for example the entry behind
    // ViewIds.textView if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
