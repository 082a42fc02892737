/*
 * Binds the migration_form_item_view layout, whose ConstraintLayout root holds a dot ImageView, a
 * TextView and a Guideline. inflate builds the tree and passes its root to bind. bind finds the
 * three children by ID in the order dot, guideline, text and builds the binding only when all
 * exist; the first missing one ends bind with a NullPointerException naming its ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class MigrationFormItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotImage;

  /**
   * The Guideline is looked up and kept like the visible children, so removing it from the layout
   * makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textInfo;

  private MigrationFormItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotImage, @NonNull Guideline guideline, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.guideline = guideline;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationFormItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationFormItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.migration_form_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationFormItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.dotImage;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding throws ClassCastException if the
      // layout root is of another type.
      return new MigrationFormItemViewBinding((ConstraintLayout) rootView, dotImage, guideline,
          textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
