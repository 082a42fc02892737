/*
 * Binds the dangerous items layout to typed references for twelve child views: a back button, a
 * title, a scroll section, three DangerousItemsDetailsElement entries, an acceptance container, a
 * submit button, three text views and a separator. The inflate overloads build the view tree and
 * pass it to bind. bind resolves every id in declaration order and hands the results to the
 * private constructor. The first id that cannot be found ends the lookup with an exception, so a
 * returned binding always has all twelve fields set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.dangerousItems.ui.views.DangerousItemsDetailsElement;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityDangerousItemsBinding implements ViewBinding {
  /**
   * The layout's top element, held as a LinearLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dangerousItemsButtonBack;

  @NonNull
  public final CustomTextView dangerousItemsDetailsElementTitle;

  @NonNull
  public final ScrollView dangerousSection;

  @NonNull
  public final DangerousItemsDetailsElement diBomb;

  @NonNull
  public final DangerousItemsDetailsElement diFlammable;

  @NonNull
  public final DangerousItemsDetailsElement diOxid;

  @NonNull
  public final LinearLayout llAcceptance;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final TextView tvForbiddenObjects;

  @NonNull
  public final TextView tvForbiddenObjectsDescription;

  @NonNull
  public final TextView tvForbiddenObjectsSubtitle;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSeparatorForbidden;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityDangerousItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dangerousItemsButtonBack,
      @NonNull CustomTextView dangerousItemsDetailsElementTitle,
      @NonNull ScrollView dangerousSection, @NonNull DangerousItemsDetailsElement diBomb,
      @NonNull DangerousItemsDetailsElement diFlammable,
      @NonNull DangerousItemsDetailsElement diOxid, @NonNull LinearLayout llAcceptance,
      @NonNull CustomTextButton submitButton, @NonNull TextView tvForbiddenObjects,
      @NonNull TextView tvForbiddenObjectsDescription, @NonNull TextView tvForbiddenObjectsSubtitle,
      @NonNull View vSeparatorForbidden) {
    this.rootView = rootView;
    this.dangerousItemsButtonBack = dangerousItemsButtonBack;
    this.dangerousItemsDetailsElementTitle = dangerousItemsDetailsElementTitle;
    this.dangerousSection = dangerousSection;
    this.diBomb = diBomb;
    this.diFlammable = diFlammable;
    this.diOxid = diOxid;
    this.llAcceptance = llAcceptance;
    this.submitButton = submitButton;
    this.tvForbiddenObjects = tvForbiddenObjects;
    this.tvForbiddenObjectsDescription = tvForbiddenObjectsDescription;
    this.tvForbiddenObjectsSubtitle = tvForbiddenObjectsSubtitle;
    this.vSeparatorForbidden = vSeparatorForbidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDangerousItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDangerousItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so bind gets the layout root
    // itself. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dangerous_items, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve ids in a fixed order and returns the binding only if every one is found
   * under rootView.
   */
  @NonNull
  public static ActivityDangerousItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dangerousItemsButtonBack;
      // findChildViewById returns a generic type, so a view that has this id but a different class
      // fails this assignment with ClassCastException rather than yielding null.
      ImageButton dangerousItemsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsButtonBack == null) {
        break missingId;
      }

      id = R.id.dangerousItemsDetailsElementTitle;
      CustomTextView dangerousItemsDetailsElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (dangerousItemsDetailsElementTitle == null) {
        break missingId;
      }

      id = R.id.dangerousSection;
      ScrollView dangerousSection = ViewBindings.findChildViewById(rootView, id);
      if (dangerousSection == null) {
        break missingId;
      }

      id = R.id.diBomb;
      DangerousItemsDetailsElement diBomb = ViewBindings.findChildViewById(rootView, id);
      if (diBomb == null) {
        break missingId;
      }

      id = R.id.diFlammable;
      DangerousItemsDetailsElement diFlammable = ViewBindings.findChildViewById(rootView, id);
      if (diFlammable == null) {
        break missingId;
      }

      id = R.id.diOxid;
      DangerousItemsDetailsElement diOxid = ViewBindings.findChildViewById(rootView, id);
      if (diOxid == null) {
        break missingId;
      }

      // Looked up under the resource id ll_acceptance, while the field is named llAcceptance, so a
      // search by one name will not find the other.
      id = R.id.ll_acceptance;
      LinearLayout llAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptance == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvForbiddenObjects;
      TextView tvForbiddenObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenObjects == null) {
        break missingId;
      }

      id = R.id.tvForbiddenObjectsDescription;
      TextView tvForbiddenObjectsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenObjectsDescription == null) {
        break missingId;
      }

      id = R.id.tvForbiddenObjectsSubtitle;
      TextView tvForbiddenObjectsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenObjectsSubtitle == null) {
        break missingId;
      }

      id = R.id.vSeparatorForbidden;
      View vSeparatorForbidden = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorForbidden == null) {
        break missingId;
      }

      // Reached only after all twelve checks passed, so no argument here is null.
      return new ActivityDangerousItemsBinding((LinearLayout) rootView, dangerousItemsButtonBack,
          dangerousItemsDetailsElementTitle, dangerousSection, diBomb, diFlammable, diOxid,
          llAcceptance, submitButton, tvForbiddenObjects, tvForbiddenObjectsDescription,
          tvForbiddenObjectsSubtitle, vSeparatorForbidden);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
