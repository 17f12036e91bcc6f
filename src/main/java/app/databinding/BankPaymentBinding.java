/*
 * Holds typed references to the cards, icons and labels of a layout whose root is a LinearLayout.
 * Unlike the activity bindings, it offers no inflate and no getRoot. It is built only by bind, on
 * a view tree inflated elsewhere, or by calling the constructor directly. bind finds each of the
 * sixteen children by id. It either returns a binding with all of them set or throws, naming the
 * first id it could not find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.resources3.ViewIds;

public final class BankPaymentBinding {
  /**
   * The LinearLayout passed to bind. It is not looked up and has no getter, so this field is the
   * only way to reach it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView bankCard;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final AppCompatImageView bikashIcon;

  @NonNull
  public final TextView bikashText;

  @NonNull
  public final CardView bkashCard;

  @NonNull
  public final AppCompatImageView cardIcon;

  /**
   * Found under card_icon1, a separate id from the card_icon id behind cardIcon.
   */
  @NonNull
  public final AppCompatImageView cardIcon1;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardText1;

  @NonNull
  public final CardView interBankCard;

  @NonNull
  public final CardView mfsCard;

  /**
   * Looked up by ViewIds.mfs_card__, which comes right after mfs_card in bind's order.
   */
  @NonNull
  public final CardView mfsCard2;

  @NonNull
  public final CardView robiCashCard;

  @NonNull
  public final AppCompatImageView robiCashIcon;

  @NonNull
  public final TextView robiCashText;

  public BankPaymentBinding(@NonNull LinearLayout rootView, @NonNull CardView bankCard,
      @NonNull AppCompatImageView bankIcon, @NonNull TextView bankText,
      @NonNull AppCompatImageView bikashIcon, @NonNull TextView bikashText,
      @NonNull CardView bkashCard, @NonNull AppCompatImageView cardIcon,
      @NonNull AppCompatImageView cardIcon1, @NonNull TextView cardText,
      @NonNull TextView cardText1, @NonNull CardView interBankCard, @NonNull CardView mfsCard,
      @NonNull CardView mfsCard2, @NonNull CardView robiCashCard,
      @NonNull AppCompatImageView robiCashIcon, @NonNull TextView robiCashText) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.bankIcon = bankIcon;
    this.bankText = bankText;
    this.bikashIcon = bikashIcon;
    this.bikashText = bikashText;
    this.bkashCard = bkashCard;
    this.cardIcon = cardIcon;
    this.cardIcon1 = cardIcon1;
    this.cardText = cardText;
    this.cardText1 = cardText1;
    this.interBankCard = interBankCard;
    this.mfsCard = mfsCard;
    this.mfsCard2 = mfsCard2;
    this.robiCashCard = robiCashCard;
    this.robiCashIcon = robiCashIcon;
    this.robiCashText = robiCashText;
  }

  /**
   * Looks up each child by id, in the order shown. A null result from findChildViewById for any child stops
   * the lookups and throws. The root must be a LinearLayout.
   */
  @NonNull
  public static BankPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. So the first missing id in
      // that order is the one reported, even if later ones are missing too.
      id = ViewIds.bank_card;
      // A child with this id but of a different class makes the cast throw ClassCastException
      // rather than take the missing-id path.
      CardView bankCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = ViewIds.bank_icon;
      AppCompatImageView bankIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = ViewIds.bank_text;
      TextView bankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = ViewIds.bikash_icon;
      AppCompatImageView bikashIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bikashIcon == null) {
        break missingId;
      }

      id = ViewIds.bikash_text;
      TextView bikashText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bikashText == null) {
        break missingId;
      }

      id = ViewIds.bkash_card;
      CardView bkashCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bkashCard == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      AppCompatImageView cardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ViewIds.card_icon1;
      AppCompatImageView cardIcon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon1 == null) {
        break missingId;
      }

      id = ViewIds.card_text;
      TextView cardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = ViewIds.card_text1;
      TextView cardText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardText1 == null) {
        break missingId;
      }

      id = ViewIds.inter_bank_card;
      CardView interBankCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (interBankCard == null) {
        break missingId;
      }

      id = ViewIds.mfs_card;
      CardView mfsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mfsCard == null) {
        break missingId;
      }

      id = ViewIds.mfs_card__;
      CardView mfsCard2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mfsCard2 == null) {
        break missingId;
      }

      id = ViewIds.robi_cash_card;
      CardView robiCashCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (robiCashCard == null) {
        break missingId;
      }

      id = ViewIds.robi_cash_icon;
      AppCompatImageView robiCashIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (robiCashIcon == null) {
        break missingId;
      }

      id = ViewIds.robicash_icon;
      TextView robiCashText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (robiCashText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. So a root of
      // another class passes all the lookups and only then throws ClassCastException.
      return new BankPaymentBinding((LinearLayout) rootView, bankCard, bankIcon, bankText,
          bikashIcon, bikashText, bkashCard, cardIcon, cardIcon1, cardText, cardText1, interBankCard,
          mfsCard, mfsCard2, robiCashCard, robiCashIcon, robiCashText);
    }
    // getResourceName turns the int id into its full package:type/name form. For example, if
    // bankIcon is the first view not found, the message ends with the bank_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
