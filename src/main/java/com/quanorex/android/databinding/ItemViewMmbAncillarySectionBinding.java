/*
 * Binds the ancillary section item layout to sixteen final fields beside the root. The fields are
 * views named for a one-ancillary row and for a two-ancillary row, each row with its own image,
 * tick, type and action views. inflate loads the layout and passes its root to bind. bind looks up
 * every child by id in the order the fields are declared and stops at the first one that is
 * absent. It requires all sixteen views in the inflated tree, whichever row a caller later uses.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewMmbAncillarySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * anc1 and the fields through ancillaryType2 form two slots suffixed 1 and 2, each with a
   * container, image, tick, type text and action text.
   */
  @NonNull
  public final LinearLayout anc1;

  @NonNull
  public final ImageView anc1Image;

  @NonNull
  public final ImageView anc1Tick;

  @NonNull
  public final LinearLayout anc2;

  @NonNull
  public final ImageView anc2Image;

  @NonNull
  public final ImageView anc2Tick;

  @NonNull
  public final TextView ancillary1Action;

  @NonNull
  public final TextView ancillary2Action;

  @NonNull
  public final CustomTextView ancillaryType1;

  @NonNull
  public final CustomTextView ancillaryType2;

  /**
   * The oneAncillaryRow group has its own image, tick, type and action views, separate from the
   * two-slot views above, so both sets exist in every bound instance.
   */
  @NonNull
  public final LinearLayout oneAncillaryRow;

  @NonNull
  public final TextView oneAncillaryRowAction;

  @NonNull
  public final ImageView oneAncillaryRowImage;

  @NonNull
  public final CustomTextView oneAncillaryRowType;

  @NonNull
  public final ImageView oneRowTick;

  @NonNull
  public final LinearLayout twoAncillariesRow;

  /**
   * Parameters arrive in the same order bind finds them. Swapping two same-typed arguments, such
   * as the two tick ImageViews, would still compile but bind each field to the wrong view.
   */
  private ItemViewMmbAncillarySectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anc1, @NonNull ImageView anc1Image, @NonNull ImageView anc1Tick,
      @NonNull LinearLayout anc2, @NonNull ImageView anc2Image, @NonNull ImageView anc2Tick,
      @NonNull TextView ancillary1Action, @NonNull TextView ancillary2Action,
      @NonNull CustomTextView ancillaryType1, @NonNull CustomTextView ancillaryType2,
      @NonNull LinearLayout oneAncillaryRow, @NonNull TextView oneAncillaryRowAction,
      @NonNull ImageView oneAncillaryRowImage, @NonNull CustomTextView oneAncillaryRowType,
      @NonNull ImageView oneRowTick, @NonNull LinearLayout twoAncillariesRow) {
    this.rootView = rootView;
    this.anc1 = anc1;
    this.anc1Image = anc1Image;
    this.anc1Tick = anc1Tick;
    this.anc2 = anc2;
    this.anc2Image = anc2Image;
    this.anc2Tick = anc2Tick;
    this.ancillary1Action = ancillary1Action;
    this.ancillary2Action = ancillary2Action;
    this.ancillaryType1 = ancillaryType1;
    this.ancillaryType2 = ancillaryType2;
    this.oneAncillaryRow = oneAncillaryRow;
    this.oneAncillaryRowAction = oneAncillaryRowAction;
    this.oneAncillaryRowImage = oneAncillaryRowImage;
    this.oneAncillaryRowType = oneAncillaryRowType;
    this.oneRowTick = oneRowTick;
    this.twoAncillariesRow = twoAncillariesRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMmbAncillarySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMmbAncillarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout root is returned for bind. Adding it to
    // parent happens only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_mmb_ancillary_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMmbAncillarySectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before its lookup, so a break carries the failing id out of the
    // block. For example, if anc1 and anc1Image are found but anc1Tick is not, id is R.id.anc1Tick
    // and the message names that resource.
    missingId: {
      id = R.id.anc1;
      // The result type comes from the assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than returning null.
      LinearLayout anc1 = ViewBindings.findChildViewById(rootView, id);
      if (anc1 == null) {
        break missingId;
      }

      id = R.id.anc1Image;
      ImageView anc1Image = ViewBindings.findChildViewById(rootView, id);
      if (anc1Image == null) {
        break missingId;
      }

      id = R.id.anc1Tick;
      ImageView anc1Tick = ViewBindings.findChildViewById(rootView, id);
      if (anc1Tick == null) {
        break missingId;
      }

      id = R.id.anc2;
      LinearLayout anc2 = ViewBindings.findChildViewById(rootView, id);
      if (anc2 == null) {
        break missingId;
      }

      id = R.id.anc2Image;
      ImageView anc2Image = ViewBindings.findChildViewById(rootView, id);
      if (anc2Image == null) {
        break missingId;
      }

      id = R.id.anc2Tick;
      ImageView anc2Tick = ViewBindings.findChildViewById(rootView, id);
      if (anc2Tick == null) {
        break missingId;
      }

      id = R.id.ancillary1Action;
      TextView ancillary1Action = ViewBindings.findChildViewById(rootView, id);
      if (ancillary1Action == null) {
        break missingId;
      }

      id = R.id.ancillary2Action;
      TextView ancillary2Action = ViewBindings.findChildViewById(rootView, id);
      if (ancillary2Action == null) {
        break missingId;
      }

      id = R.id.ancillaryType1;
      CustomTextView ancillaryType1 = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryType1 == null) {
        break missingId;
      }

      id = R.id.ancillaryType2;
      CustomTextView ancillaryType2 = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryType2 == null) {
        break missingId;
      }

      id = R.id.oneAncillaryRow;
      LinearLayout oneAncillaryRow = ViewBindings.findChildViewById(rootView, id);
      if (oneAncillaryRow == null) {
        break missingId;
      }

      id = R.id.oneAncillaryRowAction;
      TextView oneAncillaryRowAction = ViewBindings.findChildViewById(rootView, id);
      if (oneAncillaryRowAction == null) {
        break missingId;
      }

      id = R.id.oneAncillaryRowImage;
      ImageView oneAncillaryRowImage = ViewBindings.findChildViewById(rootView, id);
      if (oneAncillaryRowImage == null) {
        break missingId;
      }

      id = R.id.oneAncillaryRowType;
      CustomTextView oneAncillaryRowType = ViewBindings.findChildViewById(rootView, id);
      if (oneAncillaryRowType == null) {
        break missingId;
      }

      id = R.id.oneRowTick;
      ImageView oneRowTick = ViewBindings.findChildViewById(rootView, id);
      if (oneRowTick == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all sixteen children were found, so the
      // constructor below never receives null.
      id = R.id.twoAncillariesRow;
      LinearLayout twoAncillariesRow = ViewBindings.findChildViewById(rootView, id);
      if (twoAncillariesRow == null) {
        break missingId;
      }

      return new ItemViewMmbAncillarySectionBinding((LinearLayout) rootView, anc1, anc1Image,
          anc1Tick, anc2, anc2Image, anc2Tick, ancillary1Action, ancillary2Action, ancillaryType1,
          ancillaryType2, oneAncillaryRow, oneAncillaryRowAction, oneAncillaryRowImage,
          oneAncillaryRowType, oneRowTick, twoAncillariesRow);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message,
    // which is why id must still hold the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
