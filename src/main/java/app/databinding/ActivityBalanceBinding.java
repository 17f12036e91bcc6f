/*
 * Holds typed references to the views of the activity_balance layout, whose root is a
 * SwipeRefreshLayout. Callers get an instance either from inflate, which inflates that layout and
 * hands the root to bind, or from bind directly on a tree that is already inflated. bind looks up
 * each required child by id in a fixed order. It either builds the binding with all of them or
 * throws, naming the first id it could not find. Once built, every field is final, so the binding
 * is a fixed snapshot of that one view tree.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class ActivityBalanceBinding {
  /**
   * The layout root. bind passes the same object for both this field and swipeRefresh, so the two
   * always refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final TextView crownTitle;

  @NonNull
  public final TextView dueStatus;

  @NonNull
  public final TextView dueStatusPostPaid;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView header;

  /**
   * Filled from the child whose id is ViewIds.imageView2, not from an id named after this field.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout layoutLoyaltyPoint;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout moneyInfoDetailsLl;

  @NonNull
  public final TextView pack;

  @NonNull
  public final RelativeLayout packDetailsLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TabLayout tabUsage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView totalPack;

  @NonNull
  public final TextView tvCrownPoint;

  /**
   * Kept as a plain View, so bind stores the child it looked up without any cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPagerUsage;

  public ActivityBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardDetails, @NonNull CardView cardView, @NonNull TextView creditLimit,
      @NonNull ImageView crownIcon, @NonNull TextView crownTitle, @NonNull TextView dueStatus,
      @NonNull TextView dueStatusPostPaid, @NonNull TextView expireTime, @NonNull TextView header,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout layoutLoyaltyPoint,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout moneyInfoDetailsLl,
      @NonNull TextView pack, @NonNull RelativeLayout packDetailsLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView symbol, @NonNull TabLayout tabUsage, @NonNull TextView textView2,
      @NonNull TextView totalPack, @NonNull TextView tvCrownPoint, @NonNull View view2,
      @NonNull ViewPager viewPagerUsage) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.cardView = cardView;
    this.creditLimit = creditLimit;
    this.crownIcon = crownIcon;
    this.crownTitle = crownTitle;
    this.dueStatus = dueStatus;
    this.dueStatusPostPaid = dueStatusPostPaid;
    this.expireTime = expireTime;
    this.header = header;
    this.imageContainer = imageContainer;
    this.layoutLoyaltyPoint = layoutLoyaltyPoint;
    this.llContainer = llContainer;
    this.moneyInfoDetailsLl = moneyInfoDetailsLl;
    this.pack = pack;
    this.packDetailsLayout = packDetailsLayout;
    this.relativeLayout = relativeLayout;
    this.swipeRefresh = swipeRefresh;
    this.symbol = symbol;
    this.tabUsage = tabUsage;
    this.textView2 = textView2;
    this.totalPack = totalPack;
    this.tvCrownPoint = tvCrownPoint;
    this.view2 = view2;
    this.viewPagerUsage = viewPagerUsage;
  }

  /**
   * Returns the same root object that the swipeRefresh field also references.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. Here parent only
    // supplies layout params, and the root, not the parent, comes back and goes to bind. The
    // addView below does the attaching.
    View root = inflater.inflate(LayoutIds.activity_balance, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's id for the error
    // message after the block.
    int id;
    // Each break leaves this labeled block early and skips the return, so control falls through to
    // the throw below. A run returns only when every lookup succeeds.
    missingId: {
      id = ViewIds.cardDetails;
      // The cast relies on the layout: a view with this id but of another class throws
      // ClassCastException instead of being reported as missing.
      CardView cardDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.credit_limit;
      TextView creditLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = ViewIds.crown_icon;
      ImageView crownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = ViewIds.crown_title;
      TextView crownTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crownTitle == null) {
        break missingId;
      }

      id = ViewIds.due_status;
      TextView dueStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dueStatus == null) {
        break missingId;
      }

      id = ViewIds.due_status_post_paid;
      TextView dueStatusPostPaid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dueStatusPostPaid == null) {
        break missingId;
      }

      id = ViewIds.expire_time;
      TextView expireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = ViewIds.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_loyalty_point;
      LinearLayout layoutLoyaltyPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyPoint == null) {
        break missingId;
      }

      id = ViewIds.llContainer;
      RelativeLayout llContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.money_info_details_ll;
      LinearLayout moneyInfoDetailsLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyInfoDetailsLl == null) {
        break missingId;
      }

      id = ViewIds.pack;
      TextView pack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = ViewIds.pack_details_layout;
      RelativeLayout packDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (packDetailsLayout == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so there is no lookup and nothing to report. A
      // root that is not a SwipeRefreshLayout fails here with ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = ViewIds.symbol;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = ViewIds.tabUsage;
      TabLayout tabUsage = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabUsage == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.total_pack;
      TextView totalPack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPack == null) {
        break missingId;
      }

      id = ViewIds.tv_crown_point;
      TextView tvCrownPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrownPoint == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.viewPagerUsage;
      ViewPager viewPagerUsage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUsage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and swipeRefresh end up as the same
      // object.
      return new ActivityBalanceBinding((SwipeRefreshLayout) rootView, cardDetails, cardView,
          creditLimit, crownIcon, crownTitle, dueStatus, dueStatusPostPaid, expireTime, header,
          imageContainer, layoutLoyaltyPoint, llContainer, moneyInfoDetailsLl, pack,
          packDetailsLayout, relativeLayout, swipeRefresh, symbol, tabUsage, textView2, totalPack,
          tvCrownPoint, view2, viewPagerUsage);
    }
    // Reached only through a break, so id is the first missing view in lookup order. For example,
    // if cardDetails is found but cardView is not, id is ViewIds.cardView and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
