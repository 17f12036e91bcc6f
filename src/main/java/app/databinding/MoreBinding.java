/*
 * Links the layout for the "more" screen to typed references for a download button, two guidelines
 * and a message text, under a ConstraintLayout root. inflate creates the tree and bind resolves
 * the four children in order. bind throws a NullPointerException naming the first one not found,
 * so a returned binding never holds a null field.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class MoreBinding {
  public final ConstraintLayout rootView;

  public final Button downloadAppButton;

  public final Guideline logoEndGuideline;

  public final Guideline logoStartGuideline;

  public final TextView messageText;

  public MoreBinding(ConstraintLayout rootView, Button downloadAppButton,
      Guideline logoEndGuideline, Guideline logoStartGuideline,
      TextView messageText) {
    this.rootView = rootView;
    this.downloadAppButton = downloadAppButton;
    this.logoEndGuideline = logoEndGuideline;
    this.logoStartGuideline = logoStartGuideline;
    this.messageText = messageText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnDownloadApp;
      Button downloadAppButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadAppButton == null) {
        break missingId;
      }

      // The same ID constants as other layouts' guidelines are resolved only among this root's
      // children, so each binding gets its own views.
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

      id = ViewIds.tvMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout or the cast throws a
      // ClassCastException.
      return new MoreBinding((ConstraintLayout) rootView, downloadAppButton, logoEndGuideline,
          logoStartGuideline, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
