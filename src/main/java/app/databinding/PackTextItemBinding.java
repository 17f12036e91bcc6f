/*
 * Binds a small item layout with a LinearLayout root, which also serves as packLayout, and one
 * TextView found by the tvPackText id. bind throws, naming that id, when the TextView is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.ViewIds;

public final class PackTextItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout packLayout;

  @NonNull
  public final TextView tvPackText;

  public PackTextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout packLayout,
      @NonNull TextView tvPackText) {
    this.rootView = rootView;
    this.packLayout = packLayout;
    this.tvPackText = tvPackText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // packLayout is the root itself, so it can never be missing. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout packLayout = (LinearLayout) rootView;

      id = ViewIds.tvPackText;
      TextView tvPackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackText == null) {
        break missingId;
      }

      return new PackTextItemBinding((LinearLayout) rootView, packLayout, tvPackText);
    }
    // Only the tvPackText lookup can break, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
