/*
 * Gives typed, non-null access to the eleven views of one layout whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each view by id in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws, so a
 * constructed instance never holds a null view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.InfoSectionView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityMmbPassengerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by the private constructor, so it keeps pointing
   * at the view found under the root at bind time.
   */
  @NonNull
  public final InfoSectionView mmbPaxInfoApis;

  @NonNull
  public final CustomTextView mmbPaxInfoBabyName;

  @NonNull
  public final ImageButton mmbPaxInfoBack;

  @NonNull
  public final InfoSectionView mmbPaxInfoContact;

  @NonNull
  public final LinearLayout mmbPaxInfoEditName;

  @NonNull
  public final InfoSectionView mmbPaxInfoEmergencyContact;

  @NonNull
  public final InfoSectionView mmbPaxInfoFreqFlyer;

  @NonNull
  public final ImageView mmbPaxInfoIcon;

  @NonNull
  public final CustomTextView mmbPaxInfoName;

  @NonNull
  public final InfoSectionView mmbPaxInfoSpecialNeeds;

  @NonNull
  public final InfoSectionView mmbPaxInfoTickets;

  /**
   * Private, so instances come only from bind, and only after all eleven lookups have returned
   * non-null views.
   */
  private ActivityMmbPassengerBinding(@NonNull ScrollView rootView,
      @NonNull InfoSectionView mmbPaxInfoApis, @NonNull CustomTextView mmbPaxInfoBabyName,
      @NonNull ImageButton mmbPaxInfoBack, @NonNull InfoSectionView mmbPaxInfoContact,
      @NonNull LinearLayout mmbPaxInfoEditName,
      @NonNull InfoSectionView mmbPaxInfoEmergencyContact,
      @NonNull InfoSectionView mmbPaxInfoFreqFlyer, @NonNull ImageView mmbPaxInfoIcon,
      @NonNull CustomTextView mmbPaxInfoName, @NonNull InfoSectionView mmbPaxInfoSpecialNeeds,
      @NonNull InfoSectionView mmbPaxInfoTickets) {
    this.rootView = rootView;
    this.mmbPaxInfoApis = mmbPaxInfoApis;
    this.mmbPaxInfoBabyName = mmbPaxInfoBabyName;
    this.mmbPaxInfoBack = mmbPaxInfoBack;
    this.mmbPaxInfoContact = mmbPaxInfoContact;
    this.mmbPaxInfoEditName = mmbPaxInfoEditName;
    this.mmbPaxInfoEmergencyContact = mmbPaxInfoEmergencyContact;
    this.mmbPaxInfoFreqFlyer = mmbPaxInfoFreqFlyer;
    this.mmbPaxInfoIcon = mmbPaxInfoIcon;
    this.mmbPaxInfoName = mmbPaxInfoName;
    this.mmbPaxInfoSpecialNeeds = mmbPaxInfoSpecialNeeds;
    this.mmbPaxInfoTickets = mmbPaxInfoTickets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityMmbPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmbPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply the root's layout params. Adding
    // the view in the next step means bind receives the inflated root; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_mmb_passenger, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmbPassengerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mmbPaxInfoApis;
      // The lookup searches the views below rootView. The result is cast to the declared type on
      // assignment, so a view of another class under this id raises ClassCastException rather than
      // returning null.
      InfoSectionView mmbPaxInfoApis = ViewBindings.findChildViewById(rootView, id);
      // id already holds this view's id, so breaking here lets the code after the block name the
      // failed lookup. Later views are not searched, so if several are missing, only the first in
      // this order is reported.
      if (mmbPaxInfoApis == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoBabyName;
      CustomTextView mmbPaxInfoBabyName = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoBabyName == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoBack;
      ImageButton mmbPaxInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoBack == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoContact;
      InfoSectionView mmbPaxInfoContact = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoContact == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoEditName;
      LinearLayout mmbPaxInfoEditName = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoEditName == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoEmergencyContact;
      InfoSectionView mmbPaxInfoEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoEmergencyContact == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoFreqFlyer;
      InfoSectionView mmbPaxInfoFreqFlyer = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoFreqFlyer == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoIcon;
      ImageView mmbPaxInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoIcon == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoName;
      CustomTextView mmbPaxInfoName = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoName == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoSpecialNeeds;
      InfoSectionView mmbPaxInfoSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoTickets;
      InfoSectionView mmbPaxInfoTickets = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoTickets == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, after all ids have been found.
      return new ActivityMmbPassengerBinding((ScrollView) rootView, mmbPaxInfoApis,
          mmbPaxInfoBabyName, mmbPaxInfoBack, mmbPaxInfoContact, mmbPaxInfoEditName,
          mmbPaxInfoEmergencyContact, mmbPaxInfoFreqFlyer, mmbPaxInfoIcon, mmbPaxInfoName,
          mmbPaxInfoSpecialNeeds, mmbPaxInfoTickets);
    }
    // The name reads as package:type/entry, for example "com.quanorex.android:id/mmbPaxInfoApis".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a pass in which every view is found returns inside the
    // labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
