/*
 * Links a layout made of a progress bar and a WebView under a ConstraintLayout root to typed
 * references. inflate creates the tree and bind looks up both children in order. bind throws a
 * NullPointerException naming whichever is found missing first.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class PortWalletBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  public PortWalletBinding(ConstraintLayout rootView, ProgressBar progressBar,
      WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PortWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PortWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is only attached to parent when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_port_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PortWalletBinding bind(View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are absent the error names its ID
      // rather than the WebView's.
      id = ViewIds.progressBarPortWallet;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.webViewPortWallet;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs a ConstraintLayout root.
      return new PortWalletBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
