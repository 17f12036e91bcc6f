/*
 * Gives one usage-history list row typed access to its views. The root is a ConstraintLayout
 * holding two guidelines, a call-type image, a CircleImageView and five text views. inflate
 * creates the row unattached, adds it to the parent only when asked, and calls bind. bind resolves
 * the nine children by id in a fixed order. It builds the binding only when every child exists and
 * otherwise throws naming the first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import bd.com.robi.myairtellite.custom_view.CircleImageView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class UsageHistoryItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivCallType;

  /**
   * bind casts the view found under ViewIds.ivUser to CircleImageView. A view of another type at
   * that id fails the cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor stores the ten views without checks. Its parameter order must match the call
   * at the end of bind.
   */
  public UsageHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView ivCallType,
      @NonNull CircleImageView ivUser, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvMsisdn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ivCallType = ivCallType;
    this.ivUser = ivUser;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvMsisdn = tvMsisdn;
    this.tvTime = tvTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so root is the row itself. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.adapter_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Consider a row missing tvDuration and tvTime. The block breaks at tvDuration with id equal
    // to ViewIds.tvDuration, so the message names only tvDuration, and tvMsisdn and tvTime are
    // never searched.
    missingId: {
      id = ViewIds.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = ViewIds.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = ViewIds.ivCallType;
      ImageView ivCallType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = ViewIds.ivUser;
      CircleImageView ivUser = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = ViewIds.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tvMsisdn;
      TextView tvMsisdn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new UsageHistoryItemBinding((ConstraintLayout) rootView, guideline5, guideline6,
          ivCallType, ivUser, tvAmount, tvDate, tvDuration, tvMsisdn, tvTime);
    }
    // getResourceName maps the id left by the break to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
