/*
 * Holds typed references to the seventeen views of the activity_register_complete layout, whose
 * root is a ConstraintLayout. Among them are title and subtitle texts, a back ImageButton, two
 * logo images, holder name and number texts, and a bottom controls view. Callers get an instance
 * from inflate, which inflates detached, optionally adds the root to a parent and delegates to
 * bind, or from bind on a root inflated elsewhere. bind checks every id in declaration order and
 * either returns a fully populated binding or throws, naming the first id it could not find, so no
 * view reference is null once a binding exists.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityRegisterCompleteBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete root without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so only TextView members are reachable through this field, even if the
   * layout uses a subclass.
   */
  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final LinearLayout containerIBNumber;

  /**
   * Typed as plain View, so the layout may use any view class for this id, but only View members
   * are available through the field.
   */
  @NonNull
  public final View dividerGraphsFilter;

  @NonNull
  public final ImageButton ibRegisterCompleteBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgAngle;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final CustomTextView lblSubTitle;

  @NonNull
  public final CustomTextView lblTitle;

  @NonNull
  public final ImageView logoFacebook;

  @NonNull
  public final ImageView logoGoogle;

  @NonNull
  public final BottomControlsView registerCompleteBottomControls;

  @NonNull
  public final CustomTextView registerCompleteHolderName;

  @NonNull
  public final CustomTextView registerCompleteNumber;

  @NonNull
  public final CustomTextView tvMailLabel;

  /**
   * Named tvRegister although the layout id is tv_register; bind looks it up by R.id.tv_register,
   * and a missing view is reported under that snake_case name.
   */
  @NonNull
  public final CustomTextView tvRegister;

  @NonNull
  public final LinearLayout upgradeIberiaPlus;

  /**
   * Private; the parameter order matches the order in which bind finds the views.
   */
  private ActivityRegisterCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonContinue, @NonNull LinearLayout containerIBNumber,
      @NonNull View dividerGraphsFilter, @NonNull ImageButton ibRegisterCompleteBack,
      @NonNull ImageView icon, @NonNull ImageView imgAngle, @NonNull LinearLayout layoutButtons,
      @NonNull CustomTextView lblSubTitle, @NonNull CustomTextView lblTitle,
      @NonNull ImageView logoFacebook, @NonNull ImageView logoGoogle,
      @NonNull BottomControlsView registerCompleteBottomControls,
      @NonNull CustomTextView registerCompleteHolderName,
      @NonNull CustomTextView registerCompleteNumber, @NonNull CustomTextView tvMailLabel,
      @NonNull CustomTextView tvRegister, @NonNull LinearLayout upgradeIberiaPlus) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.containerIBNumber = containerIBNumber;
    this.dividerGraphsFilter = dividerGraphsFilter;
    this.ibRegisterCompleteBack = ibRegisterCompleteBack;
    this.icon = icon;
    this.imgAngle = imgAngle;
    this.layoutButtons = layoutButtons;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.logoFacebook = logoFacebook;
    this.logoGoogle = logoGoogle;
    this.registerCompleteBottomControls = registerCompleteBottomControls;
    this.registerCompleteHolderName = registerCompleteHolderName;
    this.registerCompleteNumber = registerCompleteNumber;
    this.tvMailLabel = tvMailLabel;
    this.tvRegister = tvRegister;
    this.upgradeIberiaPlus = upgradeIberiaPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the bind step
    // identical for both values of attachToParent; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_register_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With seventeen lookups, the reported id depends on order: if layoutButtons and lblTitle are
    // both absent, id is R.id.layoutButtons when the block is left, and lblTitle is never looked
    // up.
    missingId: {
      id = R.id.buttonContinue;
      TextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.containerIBNumber;
      LinearLayout containerIBNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerIBNumber == null) {
        break missingId;
      }

      id = R.id.dividerGraphsFilter;
      View dividerGraphsFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerGraphsFilter == null) {
        break missingId;
      }

      id = R.id.ibRegisterCompleteBack;
      ImageButton ibRegisterCompleteBack = ViewBindings.findChildViewById(rootView, id);
      if (ibRegisterCompleteBack == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgAngle;
      ImageView imgAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAngle == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      CustomTextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CustomTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.logoFacebook;
      ImageView logoFacebook = ViewBindings.findChildViewById(rootView, id);
      if (logoFacebook == null) {
        break missingId;
      }

      id = R.id.logoGoogle;
      ImageView logoGoogle = ViewBindings.findChildViewById(rootView, id);
      if (logoGoogle == null) {
        break missingId;
      }

      id = R.id.registerCompleteBottomControls;
      BottomControlsView registerCompleteBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (registerCompleteBottomControls == null) {
        break missingId;
      }

      id = R.id.registerCompleteHolderName;
      CustomTextView registerCompleteHolderName = ViewBindings.findChildViewById(rootView, id);
      if (registerCompleteHolderName == null) {
        break missingId;
      }

      id = R.id.registerCompleteNumber;
      CustomTextView registerCompleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerCompleteNumber == null) {
        break missingId;
      }

      id = R.id.tvMailLabel;
      CustomTextView tvMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMailLabel == null) {
        break missingId;
      }

      id = R.id.tv_register;
      CustomTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.upgradeIberiaPlus;
      LinearLayout upgradeIberiaPlus = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIberiaPlus == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found; the cast fails with ClassCastException
      // unless rootView is a ConstraintLayout.
      return new ActivityRegisterCompleteBinding((ConstraintLayout) rootView, buttonContinue,
          containerIBNumber, dividerGraphsFilter, ibRegisterCompleteBack, icon, imgAngle,
          layoutButtons, lblSubTitle, lblTitle, logoFacebook, logoGoogle,
          registerCompleteBottomControls, registerCompleteHolderName, registerCompleteNumber,
          tvMailLabel, tvRegister, upgradeIberiaPlus);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the exception
    // message is readable, for example ending in id/tv_register when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
