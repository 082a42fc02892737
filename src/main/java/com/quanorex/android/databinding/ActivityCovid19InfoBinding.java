/*
 * Holds typed references to the twelve required views of the COVID-19 information layout, whose
 * root is a ScrollView. inflate creates the tree from R.layout.activity_covid19_info and passes
 * the root to bind. bind looks up every id in the order the fields are declared and builds the
 * instance only when all are present. Otherwise it throws with the name of the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityCovid19InfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bkConfirmationAddToCalendar;

  @NonNull
  public final LinearLayout bkConfirmationControls;

  /**
   * Declared as plain View, so any view class placed under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bkConfirmationControlsSeparator2;

  @NonNull
  public final LinearLayout buttonCheck;

  @NonNull
  public final LinearLayout buttonMerge;

  @NonNull
  public final TextView goToInfoCovid19;

  @NonNull
  public final TextView goToMMB;

  /**
   * A separate id from goToMMB; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView goToMMB2;

  @NonNull
  public final CustomTextButton goToWeb;

  @NonNull
  public final LinearLayout searchMainScrollView;

  /**
   * Required like every other field here: a layout without this id makes bind throw.
   */
  @NonNull
  public final LinearLayout temp;

  @NonNull
  public final LinearLayout voucherFlow;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityCovid19InfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bkConfirmationAddToCalendar,
      @NonNull LinearLayout bkConfirmationControls, @NonNull View bkConfirmationControlsSeparator2,
      @NonNull LinearLayout buttonCheck, @NonNull LinearLayout buttonMerge,
      @NonNull TextView goToInfoCovid19, @NonNull TextView goToMMB, @NonNull TextView goToMMB2,
      @NonNull CustomTextButton goToWeb, @NonNull LinearLayout searchMainScrollView,
      @NonNull LinearLayout temp, @NonNull LinearLayout voucherFlow) {
    this.rootView = rootView;
    this.bkConfirmationAddToCalendar = bkConfirmationAddToCalendar;
    this.bkConfirmationControls = bkConfirmationControls;
    this.bkConfirmationControlsSeparator2 = bkConfirmationControlsSeparator2;
    this.buttonCheck = buttonCheck;
    this.buttonMerge = buttonMerge;
    this.goToInfoCovid19 = goToInfoCovid19;
    this.goToMMB = goToMMB;
    this.goToMMB2 = goToMMB2;
    this.goToWeb = goToWeb;
    this.searchMainScrollView = searchMainScrollView;
    this.temp = temp;
    this.voucherFlow = voucherFlow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovid19InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovid19InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the ScrollView root,
    // which bind casts. With true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_covid19_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovid19InfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the same error code below. For example, if
    // goToMMB2 is absent, the first seven lookups succeed and id ends up as R.id.goToMMB2. goToWeb
    // through voucherFlow are then never checked.
    missingId: {
      id = R.id.bkConfirmationAddToCalendar;
      LinearLayout bkConfirmationAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationAddToCalendar == null) {
        break missingId;
      }

      id = R.id.bkConfirmationControls;
      LinearLayout bkConfirmationControls = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationControls == null) {
        break missingId;
      }

      id = R.id.bkConfirmationControlsSeparator2;
      // No narrowing cast happens on this assignment, so only absence can make this step fail.
      View bkConfirmationControlsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (bkConfirmationControlsSeparator2 == null) {
        break missingId;
      }

      id = R.id.buttonCheck;
      LinearLayout buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.buttonMerge;
      LinearLayout buttonMerge = ViewBindings.findChildViewById(rootView, id);
      if (buttonMerge == null) {
        break missingId;
      }

      id = R.id.goToInfoCovid19;
      TextView goToInfoCovid19 = ViewBindings.findChildViewById(rootView, id);
      if (goToInfoCovid19 == null) {
        break missingId;
      }

      id = R.id.goToMMB;
      TextView goToMMB = ViewBindings.findChildViewById(rootView, id);
      if (goToMMB == null) {
        break missingId;
      }

      id = R.id.goToMMB2;
      TextView goToMMB2 = ViewBindings.findChildViewById(rootView, id);
      if (goToMMB2 == null) {
        break missingId;
      }

      id = R.id.goToWeb;
      CustomTextButton goToWeb = ViewBindings.findChildViewById(rootView, id);
      if (goToWeb == null) {
        break missingId;
      }

      id = R.id.searchMainScrollView;
      LinearLayout searchMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchMainScrollView == null) {
        break missingId;
      }

      id = R.id.temp;
      LinearLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.voucherFlow;
      LinearLayout voucherFlow = ViewBindings.findChildViewById(rootView, id);
      if (voucherFlow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityCovid19InfoBinding((ScrollView) rootView, bkConfirmationAddToCalendar,
          bkConfirmationControls, bkConfirmationControlsSeparator2, buttonCheck, buttonMerge,
          goToInfoCovid19, goToMMB, goToMMB2, goToWeb, searchMainScrollView, temp, voucherFlow);
    }
    // Converts the numeric id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
