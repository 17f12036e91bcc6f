/*
 * Gives the voice-pack screen typed access to its SwipeRefreshLayout root and its RecyclerView,
 * and exposes the root a second time as refreshLayout. Both inflate overloads end in bind, which
 * needs just one id lookup before building the binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class VoicePackBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVoicePack;

  /**
   * This field refers to the same object as rootView, because bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public VoicePackBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewVoicePack, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerViewVoicePack = recyclerViewVoicePack;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_voice_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePackBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child. When the block is left, id can only be
    // ViewIds.recycler_view_voice_pack, so that is the only name the error can report.
    missingId: {
      id = ViewIds.recycler_view_voice_pack;
      RecyclerView recyclerViewVoicePack = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePack == null) {
        break missingId;
      }

      // The root is used directly as the refresh layout, so it has no id lookup or null check. A
      // root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new VoicePackBinding((SwipeRefreshLayout) rootView, recyclerViewVoicePack,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
