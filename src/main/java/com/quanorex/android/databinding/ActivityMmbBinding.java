/*
 * Gives typed access to the views of the activity_mmb layout, whose RelativeLayout root holds 37
 * looked-up children: text views, image views, LinearLayout containers, two SimpleCollectionView
 * fields, a BannerListView, a PaxCarouselView and four ComposeView hosts. Callers get an instance
 * through either inflate overload, or through bind on an already inflated view; both inflate paths
 * end in bind. bind searches every id in a fixed order. It either builds the binding with all 37
 * views or throws naming the first id it could not find, so a constructed instance never holds a
 * null view field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;
import com.quanorex.trips.mmb.ui.view.BannerListView;
import com.quanorex.trips.mmb.ui.view.PaxCarouselView;

public final class ActivityMmbBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first of four ComposeView fields. The binding only locates these hosts and sets no
   * Compose content on them.
   */
  @NonNull
  public final ComposeView ancillariesTopBanner;

  @NonNull
  public final LinearLayout baggageTrackingAccess;

  @NonNull
  public final LinearLayout baggageTrackingContainer;

  @NonNull
  public final BannerListView bannerListView;

  @NonNull
  public final CustomTextView bookingName;

  @NonNull
  public final LinearLayout bookingNameLayout;

  @NonNull
  public final ImageView bottomControlsButton1Icon;

  @NonNull
  public final ComposeView bottomSheet;

  @NonNull
  public final LinearLayout continueRefundAccess;

  @NonNull
  public final ImageView digitalBoardingIcon;

  @NonNull
  public final LinearLayout digitalBoardingLinkLayout;

  @NonNull
  public final CustomTextView digitalBoardingLinkText;

  @NonNull
  public final CustomTextView digitalBoardingSubtext;

  @NonNull
  public final CustomTextView digitalBoardingText;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final CustomTextView disruptionMessage;

  /**
   * The layout view with this id only has to be assignable to TextView, unlike the CustomTextView
   * fields around it.
   */
  @NonNull
  public final TextView disruptionMessageDetail;

  @NonNull
  public final LinearLayout documentationRequiredContainer;

  @NonNull
  public final LinearLayout flexibilityContainer;

  @NonNull
  public final LinearLayout mmbAncillarySection;

  @NonNull
  public final LinearLayout mmbCheckinContainer;

  @NonNull
  public final ImageView mmbEnjoyBackground;

  @NonNull
  public final CustomTextView mmbEnjoyCity;

  @NonNull
  public final LinearLayout mmbEnjoyContainer;

  /**
   * This field is bound from the id mmb_google_wallet; its name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView mmbGoogleWallet;

  @NonNull
  public final SimpleCollectionView mmbOneSliceView;

  @NonNull
  public final PaxCarouselView mmbPaxCarousel;

  @NonNull
  public final CustomTextView mmbPrice;

  @NonNull
  public final LinearLayout mmbPriceContainer;

  @NonNull
  public final SimpleCollectionView mmbSliceList;

  @NonNull
  public final LinearLayout phoneInfo;

  @NonNull
  public final LinearLayout phoneInfoRefundContainer;

  @NonNull
  public final LinearLayout refundContainer;

  @NonNull
  public final TextView refundTypeText;

  @NonNull
  public final CustomTextView servicePhoneNumber;

  @NonNull
  public final ComposeView surveyView;

  @NonNull
  public final ComposeView vipLoungesInvitationsBanner;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the root
   * and the 37 views and does no lookups or checks of its own.
   */
  private ActivityMmbBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ancillariesTopBanner, @NonNull LinearLayout baggageTrackingAccess,
      @NonNull LinearLayout baggageTrackingContainer, @NonNull BannerListView bannerListView,
      @NonNull CustomTextView bookingName, @NonNull LinearLayout bookingNameLayout,
      @NonNull ImageView bottomControlsButton1Icon, @NonNull ComposeView bottomSheet,
      @NonNull LinearLayout continueRefundAccess, @NonNull ImageView digitalBoardingIcon,
      @NonNull LinearLayout digitalBoardingLinkLayout,
      @NonNull CustomTextView digitalBoardingLinkText, @NonNull CustomTextView digitalBoardingSubtext,
      @NonNull CustomTextView digitalBoardingText, @NonNull ImageView disruptionIcon,
      @NonNull CustomTextView disruptionMessage, @NonNull TextView disruptionMessageDetail,
      @NonNull LinearLayout documentationRequiredContainer,
      @NonNull LinearLayout flexibilityContainer, @NonNull LinearLayout mmbAncillarySection,
      @NonNull LinearLayout mmbCheckinContainer, @NonNull ImageView mmbEnjoyBackground,
      @NonNull CustomTextView mmbEnjoyCity, @NonNull LinearLayout mmbEnjoyContainer,
      @NonNull ImageView mmbGoogleWallet, @NonNull SimpleCollectionView mmbOneSliceView,
      @NonNull PaxCarouselView mmbPaxCarousel, @NonNull CustomTextView mmbPrice,
      @NonNull LinearLayout mmbPriceContainer, @NonNull SimpleCollectionView mmbSliceList,
      @NonNull LinearLayout phoneInfo, @NonNull LinearLayout phoneInfoRefundContainer,
      @NonNull LinearLayout refundContainer, @NonNull TextView refundTypeText,
      @NonNull CustomTextView servicePhoneNumber, @NonNull ComposeView surveyView,
      @NonNull ComposeView vipLoungesInvitationsBanner) {
    // The fields hold references into the hierarchy under rootView rather than copies, so changes
    // made through a field show in that hierarchy.
    this.rootView = rootView;
    this.ancillariesTopBanner = ancillariesTopBanner;
    this.baggageTrackingAccess = baggageTrackingAccess;
    this.baggageTrackingContainer = baggageTrackingContainer;
    this.bannerListView = bannerListView;
    this.bookingName = bookingName;
    this.bookingNameLayout = bookingNameLayout;
    this.bottomControlsButton1Icon = bottomControlsButton1Icon;
    this.bottomSheet = bottomSheet;
    this.continueRefundAccess = continueRefundAccess;
    this.digitalBoardingIcon = digitalBoardingIcon;
    this.digitalBoardingLinkLayout = digitalBoardingLinkLayout;
    this.digitalBoardingLinkText = digitalBoardingLinkText;
    this.digitalBoardingSubtext = digitalBoardingSubtext;
    this.digitalBoardingText = digitalBoardingText;
    this.disruptionIcon = disruptionIcon;
    this.disruptionMessage = disruptionMessage;
    this.disruptionMessageDetail = disruptionMessageDetail;
    this.documentationRequiredContainer = documentationRequiredContainer;
    this.flexibilityContainer = flexibilityContainer;
    this.mmbAncillarySection = mmbAncillarySection;
    this.mmbCheckinContainer = mmbCheckinContainer;
    this.mmbEnjoyBackground = mmbEnjoyBackground;
    this.mmbEnjoyCity = mmbEnjoyCity;
    this.mmbEnjoyContainer = mmbEnjoyContainer;
    this.mmbGoogleWallet = mmbGoogleWallet;
    this.mmbOneSliceView = mmbOneSliceView;
    this.mmbPaxCarousel = mmbPaxCarousel;
    this.mmbPrice = mmbPrice;
    this.mmbPriceContainer = mmbPriceContainer;
    this.mmbSliceList = mmbSliceList;
    this.phoneInfo = phoneInfo;
    this.phoneInfoRefundContainer = phoneInfoRefundContainer;
    this.refundContainer = refundContainer;
    this.refundTypeText = refundTypeText;
    this.servicePhoneNumber = servicePhoneNumber;
    this.surveyView = surveyView;
    this.vipLoungesInvitationsBanner = vipLoungesInvitationsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind and cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityMmbBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a parent only supplies layout params. Attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mmb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmbBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after it can read the last id
    // tried. It is definitely assigned there because the block's first statement sets it before
    // any break can happen.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first null breaks out, so
      // with ancillariesTopBanner absent none of the other 36 ids is searched.
      id = R.id.ancillariesTopBanner;
      // findChildViewById runs findViewById on each direct child in turn, so nested views are
      // found but the root's own id is not checked. With duplicate ids, the match under the
      // earliest child wins.
      ComposeView ancillariesTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ancillariesTopBanner == null) {
        break missingId;
      }

      id = R.id.baggageTrackingAccess;
      LinearLayout baggageTrackingAccess = ViewBindings.findChildViewById(rootView, id);
      if (baggageTrackingAccess == null) {
        break missingId;
      }

      id = R.id.baggageTrackingContainer;
      LinearLayout baggageTrackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (baggageTrackingContainer == null) {
        break missingId;
      }

      id = R.id.bannerListView;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but of another class therefore throws ClassCastException here, rather than breaking to the
      // missing-id exception.
      BannerListView bannerListView = ViewBindings.findChildViewById(rootView, id);
      if (bannerListView == null) {
        break missingId;
      }

      id = R.id.bookingName;
      CustomTextView bookingName = ViewBindings.findChildViewById(rootView, id);
      if (bookingName == null) {
        break missingId;
      }

      id = R.id.bookingNameLayout;
      LinearLayout bookingNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingNameLayout == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton1Icon;
      ImageView bottomControlsButton1Icon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1Icon == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ComposeView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        // bottomSheet is only located here as a ComposeView; nothing in this class sets its
        // content or behaviour.
        break missingId;
      }

      id = R.id.continueRefundAccess;
      LinearLayout continueRefundAccess = ViewBindings.findChildViewById(rootView, id);
      if (continueRefundAccess == null) {
        break missingId;
      }

      id = R.id.digitalBoardingIcon;
      ImageView digitalBoardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingIcon == null) {
        break missingId;
      }

      id = R.id.digitalBoardingLinkLayout;
      LinearLayout digitalBoardingLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingLinkLayout == null) {
        break missingId;
      }

      id = R.id.digitalBoardingLinkText;
      CustomTextView digitalBoardingLinkText = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingLinkText == null) {
        break missingId;
      }

      id = R.id.digitalBoardingSubtext;
      CustomTextView digitalBoardingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingSubtext == null) {
        break missingId;
      }

      id = R.id.digitalBoardingText;
      CustomTextView digitalBoardingText = ViewBindings.findChildViewById(rootView, id);
      if (digitalBoardingText == null) {
        break missingId;
      }

      id = R.id.disruptionIcon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruptionMessage;
      CustomTextView disruptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (disruptionMessage == null) {
        break missingId;
      }

      id = R.id.disruptionMessageDetail;
      TextView disruptionMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (disruptionMessageDetail == null) {
        break missingId;
      }

      id = R.id.documentationRequiredContainer;
      LinearLayout documentationRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentationRequiredContainer == null) {
        break missingId;
      }

      id = R.id.flexibilityContainer;
      LinearLayout flexibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityContainer == null) {
        break missingId;
      }

      id = R.id.mmbAncillarySection;
      LinearLayout mmbAncillarySection = ViewBindings.findChildViewById(rootView, id);
      if (mmbAncillarySection == null) {
        break missingId;
      }

      id = R.id.mmbCheckinContainer;
      LinearLayout mmbCheckinContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmbCheckinContainer == null) {
        break missingId;
      }

      id = R.id.mmbEnjoyBackground;
      ImageView mmbEnjoyBackground = ViewBindings.findChildViewById(rootView, id);
      if (mmbEnjoyBackground == null) {
        break missingId;
      }

      id = R.id.mmbEnjoyCity;
      CustomTextView mmbEnjoyCity = ViewBindings.findChildViewById(rootView, id);
      if (mmbEnjoyCity == null) {
        break missingId;
      }

      id = R.id.mmbEnjoyContainer;
      LinearLayout mmbEnjoyContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmbEnjoyContainer == null) {
        break missingId;
      }

      // The id name here differs from the field name. If this view is missing, the exception
      // reports mmb_google_wallet rather than mmbGoogleWallet.
      id = R.id.mmb_google_wallet;
      ImageView mmbGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (mmbGoogleWallet == null) {
        break missingId;
      }

      id = R.id.mmbOneSliceView;
      // mmbOneSliceView and mmbSliceList share the SimpleCollectionView type but have separate
      // ids. Each must be present on its own, and one cannot stand in for the other.
      SimpleCollectionView mmbOneSliceView = ViewBindings.findChildViewById(rootView, id);
      if (mmbOneSliceView == null) {
        break missingId;
      }

      id = R.id.mmbPaxCarousel;
      PaxCarouselView mmbPaxCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxCarousel == null) {
        break missingId;
      }

      id = R.id.mmbPrice;
      CustomTextView mmbPrice = ViewBindings.findChildViewById(rootView, id);
      if (mmbPrice == null) {
        break missingId;
      }

      id = R.id.mmbPriceContainer;
      LinearLayout mmbPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmbPriceContainer == null) {
        break missingId;
      }

      id = R.id.mmbSliceList;
      SimpleCollectionView mmbSliceList = ViewBindings.findChildViewById(rootView, id);
      if (mmbSliceList == null) {
        break missingId;
      }

      id = R.id.phoneInfo;
      // phoneInfo, phoneInfoRefundContainer and refundContainer are three distinct LinearLayout
      // ids, checked one after another. The lookups stop at the first of them that is absent.
      LinearLayout phoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfo == null) {
        break missingId;
      }

      id = R.id.phoneInfoRefundContainer;
      LinearLayout phoneInfoRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoRefundContainer == null) {
        break missingId;
      }

      id = R.id.refundContainer;
      LinearLayout refundContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundContainer == null) {
        break missingId;
      }

      id = R.id.refundTypeText;
      // Like disruptionMessageDetail, refundTypeText needs only to be a TextView.
      TextView refundTypeText = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeText == null) {
        break missingId;
      }

      id = R.id.servicePhoneNumber;
      CustomTextView servicePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneNumber == null) {
        break missingId;
      }

      // surveyView and vipLoungesInvitationsBanner close the sequence. Reaching the constructor
      // means all 37 lookups returned non-null.
      id = R.id.surveyView;
      ComposeView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      id = R.id.vipLoungesInvitationsBanner;
      ComposeView vipLoungesInvitationsBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipLoungesInvitationsBanner == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Many share a type
      // (LinearLayout, CustomTextView, ImageView), so swapping two would still compile but bind
      // each field to the other's view.
      return new ActivityMmbBinding((RelativeLayout) rootView, ancillariesTopBanner,
          baggageTrackingAccess, baggageTrackingContainer, bannerListView, bookingName,
          bookingNameLayout, bottomControlsButton1Icon, bottomSheet, continueRefundAccess,
          digitalBoardingIcon, digitalBoardingLinkLayout, digitalBoardingLinkText,
          digitalBoardingSubtext, digitalBoardingText, disruptionIcon, disruptionMessage,
          disruptionMessageDetail, documentationRequiredContainer, flexibilityContainer,
          mmbAncillarySection, mmbCheckinContainer, mmbEnjoyBackground, mmbEnjoyCity,
          mmbEnjoyContainer, mmbGoogleWallet, mmbOneSliceView, mmbPaxCarousel, mmbPrice,
          mmbPriceContainer, mmbSliceList, phoneInfo, phoneInfoRefundContainer, refundContainer,
          refundTypeText, servicePhoneNumber, surveyView, vipLoungesInvitationsBanner);
    }
    // Only the first missing id is reported; later ids that are also absent stay unreported until
    // that one is present. For example, with both phoneInfo and surveyView missing, the message
    // names phoneInfo in package:id/phoneInfo form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
