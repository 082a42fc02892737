/*
 * Keeps typed references to the four required children of the view_bonds_step layout, whose root
 * is a ConstraintLayout. inflate builds the tree, and bind resolves the children by id in a fixed
 * order. bind stops at the first absent child with a NullPointerException naming it. On success,
 * all references are final and set once in the constructor.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewBondsStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bott;

  @NonNull
  public final CustomTextView stepContentText;

  @NonNull
  public final CustomTextView stepHeaderText;

  @NonNull
  public final ImageView stepImage;

  private ViewBondsStepBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bott,
      @NonNull CustomTextView stepContentText, @NonNull CustomTextView stepHeaderText,
      @NonNull ImageView stepImage) {
    this.rootView = rootView;
    this.bott = bott;
    this.stepContentText = stepContentText;
    this.stepHeaderText = stepHeaderText;
    this.stepImage = stepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBondsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBondsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, then attaches by
    // hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bonds_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBondsStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup leaves id set to that view's id and skips the return, so the code
    // after the block always has the id to report.
    missingId: {
      id = R.id.bott;
      LinearLayout bott = ViewBindings.findChildViewById(rootView, id);
      if (bott == null) {
        break missingId;
      }

      id = R.id.stepContentText;
      CustomTextView stepContentText = ViewBindings.findChildViewById(rootView, id);
      if (stepContentText == null) {
        break missingId;
      }

      id = R.id.stepHeaderText;
      CustomTextView stepHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderText == null) {
        break missingId;
      }

      id = R.id.stepImage;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout, even when all four children were found.
      return new ViewBondsStepBinding((ConstraintLayout) rootView, bott, stepContentText,
          stepHeaderText, stepImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
