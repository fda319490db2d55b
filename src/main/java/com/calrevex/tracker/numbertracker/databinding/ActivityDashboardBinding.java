/*
 * Wraps the dashboard layout so callers reach its child views through typed final fields instead
 * of repeated lookups. Either inflate overload inflates R.layout.activity_dashboard, may add the
 * result to a parent, and passes the root to bind. bind looks up every required child id in a
 * fixed order and hands all of them to the private constructor. The first id that cannot be found
 * stops the lookups and raises a NullPointerException naming that resource, so a returned instance
 * has every field set. Nothing changes after construction, and getRoot returns the same root view
 * that bind received.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calrevex.tracker.numbertracker.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field holds the
 * child view bind found for the matching R.id, typed as declared here. If a view's class in the
 * layout stops matching its field type, bind fails with a ClassCastException.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final AppCompatButton btnSubs;

  @NonNull
  public final ConstraintLayout clBlocker;

  @NonNull
  public final ConstraintLayout clCallerId;

  @NonNull
  public final ConstraintLayout clContacts;

  @NonNull
  public final ConstraintLayout clContactsOld;

  @NonNull
  public final ConstraintLayout clIp;

  @NonNull
  public final ConstraintLayout clIsd;

  @NonNull
  public final ConstraintLayout clLocator;

  @NonNull
  public final ConstraintLayout clStd;

  /**
   * Not the root: this is a separate child found under R.id.constraintLayout, and
   * constraintLayout5 below is another such child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBlocker;

  @NonNull
  public final ImageView ivCallerId;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivContactsOld;

  @NonNull
  public final ImageView ivIpp;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivRpo;

  /**
   * Unlike llHistory, llHome and llSettings, this field is a ConstraintLayout. The view with
   * R.id.ll must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCallerId;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvIpTracker;

  @NonNull
  public final TextView tvNumberLocator;

  @NonNull
  public final TextView tvPremium;

  /**
   * Declared as a plain View, so a view of any class under R.id.view satisfies bind, and callers
   * get no narrower type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null. Arguments are
   * matched by position and many share a type, so reordering parameters here or arguments in bind
   * still compiles but stores the wrong view in a field.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull AppCompatButton btnSubs,
      @NonNull ConstraintLayout clBlocker, @NonNull ConstraintLayout clCallerId,
      @NonNull ConstraintLayout clContacts, @NonNull ConstraintLayout clContactsOld,
      @NonNull ConstraintLayout clIp, @NonNull ConstraintLayout clIsd,
      @NonNull ConstraintLayout clLocator, @NonNull ConstraintLayout clStd,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivBlocker, @NonNull ImageView ivCallerId,
      @NonNull ImageView ivContacts, @NonNull ImageView ivContactsOld, @NonNull ImageView ivIpp,
      @NonNull ImageView ivMore, @NonNull ImageView ivOffer, @NonNull ImageView ivPremium,
      @NonNull ImageView ivRpo, @NonNull ConstraintLayout ll, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llSettings,
      @NonNull ScrollView scrollView3, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView5, @NonNull TextView tvCallerId,
      @NonNull TextView tvFeatures, @NonNull TextView tvGoPremium, @NonNull TextView tvIpTracker,
      @NonNull TextView tvNumberLocator, @NonNull TextView tvPremium, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnSubs = btnSubs;
    this.clBlocker = clBlocker;
    this.clCallerId = clCallerId;
    this.clContacts = clContacts;
    this.clContactsOld = clContactsOld;
    this.clIp = clIp;
    this.clIsd = clIsd;
    this.clLocator = clLocator;
    this.clStd = clStd;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivBlocker = ivBlocker;
    this.ivCallerId = ivCallerId;
    this.ivContacts = ivContacts;
    this.ivContactsOld = ivContactsOld;
    this.ivIpp = ivIpp;
    this.ivMore = ivMore;
    this.ivOffer = ivOffer;
    this.ivPremium = ivPremium;
    this.ivRpo = ivRpo;
    this.ll = ll;
    this.llHistory = llHistory;
    this.llHome = llHome;
    this.llSettings = llSettings;
    this.scrollView3 = scrollView3;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.tvCallerId = tvCallerId;
    this.tvFeatures = tvFeatures;
    this.tvGoPremium = tvGoPremium;
    this.tvIpTracker = tvIpTracker;
    this.tvNumberLocator = tvNumberLocator;
    this.tvPremium = tvPremium;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact view given to bind. After inflate, that is the inflated layout root, not any
   * parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams. The caller must attach the result itself, for example with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent, and bind needs the layout's own root. The parent is still passed so the root gets
    // LayoutParams generated from it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // The root is attached by hand afterwards. With attachToParent true and a null parent, this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is an activity_dashboard root, a ConstraintLayout holding all 42
   * required ids below it. Each id is looked up in turn, and a null result breaks out of the
   * labeled block, skipping the constructor call. It also works on views inflated elsewhere, not
   * only those from inflate.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a lookup fails, because the code after the block sees only
    // the last value assigned here.
    int id;
    // A labeled block used as a forward jump: any break lands after its closing brace on the error
    // path, while success returns from inside it.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. With both
      // btn_subs and view absent, the lookups stop at btn_subs, so only that name appears in the
      // message.
      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      AppCompatButton btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.cl_blocker;
      ConstraintLayout clBlocker = ViewBindings.findChildViewById(rootView, id);
      if (clBlocker == null) {
        break missingId;
      }

      id = R.id.cl_caller_id;
      ConstraintLayout clCallerId = ViewBindings.findChildViewById(rootView, id);
      if (clCallerId == null) {
        break missingId;
      }

      id = R.id.cl_contacts;
      ConstraintLayout clContacts = ViewBindings.findChildViewById(rootView, id);
      if (clContacts == null) {
        break missingId;
      }

      id = R.id.cl_contacts_old;
      ConstraintLayout clContactsOld = ViewBindings.findChildViewById(rootView, id);
      if (clContactsOld == null) {
        break missingId;
      }

      id = R.id.cl_ip;
      ConstraintLayout clIp = ViewBindings.findChildViewById(rootView, id);
      if (clIp == null) {
        break missingId;
      }

      id = R.id.cl_isd;
      ConstraintLayout clIsd = ViewBindings.findChildViewById(rootView, id);
      if (clIsd == null) {
        break missingId;
      }

      id = R.id.cl_locator;
      ConstraintLayout clLocator = ViewBindings.findChildViewById(rootView, id);
      if (clLocator == null) {
        break missingId;
      }

      id = R.id.cl_std;
      ConstraintLayout clStd = ViewBindings.findChildViewById(rootView, id);
      if (clStd == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_blocker;
      ImageView ivBlocker = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocker == null) {
        break missingId;
      }

      id = R.id.iv_caller_id;
      ImageView ivCallerId = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerId == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_contacts_old;
      ImageView ivContactsOld = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsOld == null) {
        break missingId;
      }

      id = R.id.iv_ipp;
      ImageView ivIpp = ViewBindings.findChildViewById(rootView, id);
      if (ivIpp == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_rpo;
      ImageView ivRpo = ViewBindings.findChildViewById(rootView, id);
      if (ivRpo == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class under R.id.ll throws a ClassCastException here rather than a
      // missing-id error.
      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_caller_id;
      TextView tvCallerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerId == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_go_premium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tv_ip_tracker;
      TextView tvIpTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTracker == null) {
        break missingId;
      }

      id = R.id.tv_number_locator;
      TextView tvNumberLocator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLocator == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Any view class matches here, because the local is typed View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup: once it succeeds, all 42 locals are non-null.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. The ids were looked up under
      // it, and the root is not one of them.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bannerLayout, btnSubs,
          clBlocker, clCallerId, clContacts, clContactsOld, clIp, clIsd, clLocator, clStd,
          constraintLayout, constraintLayout5, imageView, imageView2, imageView3, imageView4,
          ivBlocker, ivCallerId, ivContacts, ivContactsOld, ivIpp, ivMore, ivOffer, ivPremium,
          ivRpo, ll, llHistory, llHome, llSettings, scrollView3, tabLayout, textView, textView2,
          textView5, tvCallerId, tvFeatures, tvGoPremium, tvIpTracker, tvNumberLocator, tvPremium,
          view, viewPager);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName returns
    // the package:type/entry form, so a missing btn_subs gives a message ending in id/btn_subs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so the @NonNull return holds for callers. inflate passes
    // the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
