/*
 * Gives the earnings screen typed access to its ConstraintLayout root, its referral RecyclerView
 * and two text views. inflate produces an unattached root, attaches it on request and hands it to
 * bind. bind resolves the three children by id, in order, and throws an exception that names the
 * first one absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class EarningsFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReferralEarn;

  @NonNull
  public final TextView tvEarnedByReferral;

  @NonNull
  public final TextView tvTotalAccepted;

  public EarningsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReferralEarn, @NonNull TextView tvEarnedByReferral,
      @NonNull TextView tvTotalAccepted) {
    this.rootView = rootView;
    this.rvReferralEarn = rvReferralEarn;
    this.tvEarnedByReferral = tvEarnedByReferral;
    this.tvTotalAccepted = tvTotalAccepted;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Attaching happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Suppose tvEarnedByReferral is missing. The break leaves id equal to
    // ViewIds.tvEarnedByReferral, so the error names that view, and tvTotalAccepted is not
    // searched at all.
    missingId: {
      id = ViewIds.rvReferralEarn;
      RecyclerView rvReferralEarn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReferralEarn == null) {
        break missingId;
      }

      id = ViewIds.tvEarnedByReferral;
      TextView tvEarnedByReferral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedByReferral == null) {
        break missingId;
      }

      id = ViewIds.tvTotalAccepted;
      TextView tvTotalAccepted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAccepted == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new EarningsFragmentBinding((ConstraintLayout) rootView, rvReferralEarn,
          tvEarnedByReferral, tvTotalAccepted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
