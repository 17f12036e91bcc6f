/*
 * Gives the referral screen typed access to its ConstraintLayout root, its share button, a banner
 * image and two text views. inflate builds the layout unattached, optionally adds it to the parent
 * and passes it to bind. bind finds the four children by id, in order, and either returns a full
 * binding or throws naming the first view it could not find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class ReferralFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareInviteLink;

  @NonNull
  public final ImageView ivReferralBanner;

  @NonNull
  public final TextView tvReferralInviteLink;

  @NonNull
  public final TextView tvReferralMessage;

  public ReferralFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareInviteLink, @NonNull ImageView ivReferralBanner,
      @NonNull TextView tvReferralInviteLink, @NonNull TextView tvReferralMessage) {
    this.rootView = rootView;
    this.btnShareInviteLink = btnShareInviteLink;
    this.ivReferralBanner = ivReferralBanner;
    this.tvReferralInviteLink = tvReferralInviteLink;
    this.tvReferralMessage = tvReferralMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root. Any attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is button, banner, invite-link text, message text. If the banner is
    // missing, id still holds ViewIds.ivReferralBanner at the break, and neither text view is
    // searched.
    missingId: {
      id = ViewIds.btnShareInviteLink;
      Button btnShareInviteLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShareInviteLink == null) {
        break missingId;
      }

      id = ViewIds.ivReferralBanner;
      ImageView ivReferralBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferralBanner == null) {
        break missingId;
      }

      id = ViewIds.tvReferralInviteLink;
      TextView tvReferralInviteLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralInviteLink == null) {
        break missingId;
      }

      id = ViewIds.tvReferralMessage;
      TextView tvReferralMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralMessage == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null views. The root itself
      // is then cast, and a non-ConstraintLayout root throws ClassCastException.
      return new ReferralFragmentBinding((ConstraintLayout) rootView, btnShareInviteLink,
          ivReferralBanner, tvReferralInviteLink, tvReferralMessage);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
