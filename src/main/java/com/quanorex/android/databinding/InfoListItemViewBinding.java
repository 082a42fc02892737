/*
 * Binds the info_list_item_view layout to typed fields. inflate builds the view tree from the
 * layout resource, can add it to a parent, and then hands the root to bind. bind looks up the
 * image, guideline and text views by id and stores them with the root in final fields. The
 * constructor is private, so every instance comes from bind, and a missing view ends in a
 * NullPointerException that names its id.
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

public final class InfoListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textInfo;

  private InfoListItemViewBinding(@NonNull ConstraintLayout rootView,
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
  public static InfoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater uses it only for layout parameters and the
    // next lines do the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.info_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds that lookup. The
    // message after the block then names the first missing view, in lookup order.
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new InfoListItemViewBinding((ConstraintLayout) rootView, dotImage, guideline,
          textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
