/*
 * Gives typed access to the views of the activity_profile_main_zero layout. Control runs from
 * either inflate overload into bind, which resolves every required child by ID. It then passes to
 * the private constructor, which stores the results in final public fields that callers read
 * directly. An instance therefore exists only when all eighteen children were found and the root
 * is a RelativeLayout; otherwise bind throws and nothing is returned. The object keeps no other
 * state, and getRoot returns the same view that bind received.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.ScrollViewExt;
import com.quanorex.user.main.ui.view.MenuWithIconView;
import com.quanorex.user.mainZero.ui.view.ProfileZeroHeaderView;

public final class ActivityProfileMainZeroBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very view passed to bind, narrowed by the
   * cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a lookup that bind has
   * already null-checked, so callers can read any of them without null checks.
   */
  @NonNull
  public final LinearLayout claimsLayout;

  @NonNull
  public final Guideline guideMedium;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lyNavigateToIberiaPlus;

  @NonNull
  public final MenuWithIconView profileMainZeroBonds;

  @NonNull
  public final BottomControlsView profileMainZeroBottomControls;

  @NonNull
  public final ProfileZeroHeaderView profileMainZeroHeaderView;

  /**
   * A second view of the same ProfileZeroHeaderView type, bound under its own ID; bind requires
   * both header views, so neither can be dropped from the layout on its own.
   */
  @NonNull
  public final ProfileZeroHeaderView profileMainZeroInvisibleHeaderView;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuAccountConfiguration;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuBeneficiaries;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuDocuments;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuFlightPreferences;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuProfileCards;

  @NonNull
  public final MenuWithIconView profileMainZeroMenuUserInfo;

  @NonNull
  public final ScrollViewExt profileMainZeroScrollView;

  @NonNull
  public final CustomSwitchView profileMainZeroSwitchFingerprint;

  @NonNull
  public final CustomTextView signupText;

  @NonNull
  public final CustomTextView tvGoToUpgrade;

  /**
   * Private so that instances come only from bind; it performs no checks of its own and just
   * copies each reference into the field of the same name.
   */
  private ActivityProfileMainZeroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout claimsLayout, @NonNull Guideline guideMedium,
      @NonNull ImageView imageView3, @NonNull LinearLayout lyNavigateToIberiaPlus,
      @NonNull MenuWithIconView profileMainZeroBonds,
      @NonNull BottomControlsView profileMainZeroBottomControls,
      @NonNull ProfileZeroHeaderView profileMainZeroHeaderView,
      @NonNull ProfileZeroHeaderView profileMainZeroInvisibleHeaderView,
      @NonNull MenuWithIconView profileMainZeroMenuAccountConfiguration,
      @NonNull MenuWithIconView profileMainZeroMenuBeneficiaries,
      @NonNull MenuWithIconView profileMainZeroMenuDocuments,
      @NonNull MenuWithIconView profileMainZeroMenuFlightPreferences,
      @NonNull MenuWithIconView profileMainZeroMenuProfileCards,
      @NonNull MenuWithIconView profileMainZeroMenuUserInfo,
      @NonNull ScrollViewExt profileMainZeroScrollView,
      @NonNull CustomSwitchView profileMainZeroSwitchFingerprint,
      @NonNull CustomTextView signupText, @NonNull CustomTextView tvGoToUpgrade) {
    this.rootView = rootView;
    this.claimsLayout = claimsLayout;
    this.guideMedium = guideMedium;
    this.imageView3 = imageView3;
    this.lyNavigateToIberiaPlus = lyNavigateToIberiaPlus;
    this.profileMainZeroBonds = profileMainZeroBonds;
    this.profileMainZeroBottomControls = profileMainZeroBottomControls;
    this.profileMainZeroHeaderView = profileMainZeroHeaderView;
    this.profileMainZeroInvisibleHeaderView = profileMainZeroInvisibleHeaderView;
    this.profileMainZeroMenuAccountConfiguration = profileMainZeroMenuAccountConfiguration;
    this.profileMainZeroMenuBeneficiaries = profileMainZeroMenuBeneficiaries;
    this.profileMainZeroMenuDocuments = profileMainZeroMenuDocuments;
    this.profileMainZeroMenuFlightPreferences = profileMainZeroMenuFlightPreferences;
    this.profileMainZeroMenuProfileCards = profileMainZeroMenuProfileCards;
    this.profileMainZeroMenuUserInfo = profileMainZeroMenuUserInfo;
    this.profileMainZeroScrollView = profileMainZeroScrollView;
    this.profileMainZeroSwitchFingerprint = profileMainZeroSwitchFingerprint;
    this.signupText = signupText;
    this.tvGoToUpgrade = tvGoToUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMainZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMainZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so the root's layout
    // parameters are built for that container, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_profile_main_zero, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMainZeroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labeled block replaces early returns: each failed check breaks out past the constructor
    // call with id still naming the absent view, and the code after the block turns that id into
    // the exception. Falling off the end of the block cannot happen because it ends in a return.
    missingId: {
      // Check order decides which ID is reported: if claimsLayout and guide_medium were both
      // absent, the message would name claimsLayout because it is tested first.
      id = R.id.claimsLayout;
      LinearLayout claimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimsLayout == null) {
        break missingId;
      }

      // A Guideline draws nothing and only positions ConstraintLayout children, yet it is still a
      // required lookup, so removing it from the layout makes bind throw.
      id = R.id.guide_medium;
      Guideline guideMedium = ViewBindings.findChildViewById(rootView, id);
      if (guideMedium == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lyNavigateToIberiaPlus;
      LinearLayout lyNavigateToIberiaPlus = ViewBindings.findChildViewById(rootView, id);
      if (lyNavigateToIberiaPlus == null) {
        break missingId;
      }

      id = R.id.profileMainZeroBonds;
      MenuWithIconView profileMainZeroBonds = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroBonds == null) {
        break missingId;
      }

      id = R.id.profileMainZeroBottomControls;
      BottomControlsView profileMainZeroBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroBottomControls == null) {
        break missingId;
      }

      id = R.id.profileMainZeroHeaderView;
      ProfileZeroHeaderView profileMainZeroHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroHeaderView == null) {
        break missingId;
      }

      id = R.id.profileMainZeroInvisibleHeaderView;
      ProfileZeroHeaderView profileMainZeroInvisibleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroInvisibleHeaderView == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuAccountConfiguration;
      MenuWithIconView profileMainZeroMenuAccountConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuAccountConfiguration == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuBeneficiaries;
      MenuWithIconView profileMainZeroMenuBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuBeneficiaries == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuDocuments;
      MenuWithIconView profileMainZeroMenuDocuments = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuDocuments == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuFlightPreferences;
      MenuWithIconView profileMainZeroMenuFlightPreferences = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuFlightPreferences == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuProfileCards;
      MenuWithIconView profileMainZeroMenuProfileCards = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuProfileCards == null) {
        break missingId;
      }

      id = R.id.profileMainZeroMenuUserInfo;
      MenuWithIconView profileMainZeroMenuUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroMenuUserInfo == null) {
        break missingId;
      }

      id = R.id.profileMainZeroScrollView;
      ScrollViewExt profileMainZeroScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroScrollView == null) {
        break missingId;
      }

      id = R.id.profileMainZeroSwitchFingerprint;
      CustomSwitchView profileMainZeroSwitchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (profileMainZeroSwitchFingerprint == null) {
        break missingId;
      }

      id = R.id.signupText;
      CustomTextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.tv_goToUpgrade;
      CustomTextView tvGoToUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUpgrade == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if the layout root were not a RelativeLayout,
      // this cast would throw ClassCastException instead of the missing-view error.
      return new ActivityProfileMainZeroBinding((RelativeLayout) rootView, claimsLayout, guideMedium,
          imageView3, lyNavigateToIberiaPlus, profileMainZeroBonds, profileMainZeroBottomControls,
          profileMainZeroHeaderView, profileMainZeroInvisibleHeaderView,
          profileMainZeroMenuAccountConfiguration, profileMainZeroMenuBeneficiaries,
          profileMainZeroMenuDocuments, profileMainZeroMenuFlightPreferences,
          profileMainZeroMenuProfileCards, profileMainZeroMenuUserInfo, profileMainZeroScrollView,
          profileMainZeroSwitchFingerprint, signupText, tvGoToUpgrade);
    }
    // getResourceName yields the full package:id/entry form, so an absent signupText is reported
    // with a name ending in :id/signupText, identifying exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
