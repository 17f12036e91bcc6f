/*
 * Wraps one voice pack row: a LinearLayout root holding text fields for amount, on-net, off-net,
 * pulse, price, validity and pack name, an icon, and a plain divider View. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and pass the root to bind. bind
 * looks up each child by ID in field order. The root fills the itemContainer slot directly, with
 * no lookup. The first absent child becomes a NullPointerException naming its ID. Callers read the
 * public final fields afterward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import bd.com.robi.myairtellite.R;

/**
 * Binding for the item_voice_pack layout: one row of the voice pack list. The root
 * LinearLayout is also exposed as itemContainer.
 */
public final class VoicePackItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView offNetText;

  @NonNull
  public final TextView onNetText;

  @NonNull
  public final ImageView packIcon;

  @NonNull
  public final TextView packName;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pulseText;

  @NonNull
  public final TextView upsText;

  @NonNull
  public final TextView validityLabel;

  @NonNull
  public final TextView validityText;

  /**
   * The constructor takes the views as they are and checks none. When bind builds the binding,
   * rootView and itemContainer are the same object.
   */
  public VoicePackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull LinearLayout itemContainer, @NonNull TextView offNetText,
      @NonNull TextView onNetText, @NonNull ImageView packIcon, @NonNull TextView packName,
      @NonNull View priceDivider, @NonNull TextView priceText, @NonNull TextView pulseText,
      @NonNull TextView upsText, @NonNull TextView validityLabel, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.itemContainer = itemContainer;
    this.offNetText = offNetText;
    this.onNetText = onNetText;
    this.packIcon = packIcon;
    this.packName = packName;
    this.priceDivider = priceDivider;
    this.priceText = priceText;
    this.pulseText = pulseText;
    this.upsText = upsText;
    this.validityLabel = validityLabel;
    this.validityText = validityText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout_ attributes on the row's root are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row, so the returned view is the row itself. The optional
    // attach follows.
    View root = inflater.inflate(LayoutIds.item_voice_pack, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePackItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the code after the block knows which one failed.
    int id;
    // Each break jumps past the constructor call to the exception. Only a row with all twelve
    // children reaches the return.
    missingId: {
      id = R.id.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // itemContainer is the root itself, so it is neither looked up nor checked for null. This
      // cast is the first to fail if the root is not a LinearLayout.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.offNetText;
      TextView offNetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offNetText == null) {
        break missingId;
      }

      id = R.id.onNetText;
      TextView onNetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onNetText == null) {
        break missingId;
      }

      id = R.id.packIcon;
      // The cast requires an ImageView with this ID. A different view type throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView packIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (packIcon == null) {
        break missingId;
      }

      id = R.id.packName;
      TextView packName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      // The divider is kept as a plain View, so any view type with this ID is accepted.
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pulseText;
      TextView pulseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pulseText == null) {
        break missingId;
      }

      id = R.id.upsText;
      TextView upsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upsText == null) {
        break missingId;
      }

      id = R.id.validityLabel;
      TextView validityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityLabel == null) {
        break missingId;
      }

      id = R.id.validityText;
      TextView validityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // rootView is cast again here. Any cast failure has already happened at itemContainer, so
      // this line cannot fail for that reason.
      return new VoicePackItemBinding((LinearLayout) rootView, amountText, itemContainer,
          offNetText, onNetText, packIcon, packName, priceDivider, priceText, pulseText, upsText,
          validityLabel, validityText);
    }
    // getResourceName yields the package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
