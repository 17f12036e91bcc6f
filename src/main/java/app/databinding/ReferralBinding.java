/*
 * Links the referral layout to a tab strip and a ViewPager under a ConstraintLayout root. inflate
 * creates the tree and bind looks up both views by ID. bind throws a NullPointerException naming
 * the first absent one. Callers receive the two widgets and are left to connect them.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class ReferralBinding {
  public final ConstraintLayout rootView;

  public final TabLayout referralTabs;

  public final ViewPager referralPager;

  public ReferralBinding(ConstraintLayout rootView, TabLayout referralTabs,
      ViewPager referralPager) {
    this.rootView = rootView;
    this.referralTabs = referralTabs;
    this.referralPager = referralPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReferralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReferralBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view joins it only through the
    // addView call below.
    View root = inflater.inflate(LayoutIds.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReferralBinding bind(View rootView) {
    int id;
    missingId: {
      // The tab strip is checked before the pager, so it is reported first when both are absent.
      id = ViewIds.tabReferral;
      TabLayout referralTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (referralTabs == null) {
        break missingId;
      }

      id = ViewIds.viewPagerReferral;
      ViewPager referralPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (referralPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout makes the
      // cast throw a ClassCastException.
      return new ReferralBinding((ConstraintLayout) rootView, referralTabs, referralPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
