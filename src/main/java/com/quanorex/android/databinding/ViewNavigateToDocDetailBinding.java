/*
 * Binds the view_navigate_to_doc_detail layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds an image view and two text views by id and wraps them with the
 * root. Missing children make bind throw a NullPointerException naming the first absent id, so a
 * returned holder never has a null field.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewNavigateToDocDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final CustomTextView docNumberView;

  @NonNull
  public final CustomTextView documentTypeView;

  private ViewNavigateToDocDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryIcon, @NonNull CustomTextView docNumberView,
      @NonNull CustomTextView documentTypeView) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.docNumberView = docNumberView;
    this.documentTypeView = documentTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigateToDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigateToDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit the root's layout params to it without attaching.
    // Attaching is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigate_to_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigateToDocDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return below and falls through to the throw after the block.
    missingId: {
      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.docNumberView;
      CustomTextView docNumberView = ViewBindings.findChildViewById(rootView, id);
      if (docNumberView == null) {
        break missingId;
      }

      id = R.id.documentTypeView;
      CustomTextView documentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeView == null) {
        break missingId;
      }

      // Cast after the lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException only when all children exist.
      return new ViewNavigateToDocDetailBinding((LinearLayout) rootView, countryIcon, docNumberView,
          documentTypeView);
    }
    // With countryIcon and docNumberView found but documentTypeView absent, id is
    // R.id.documentTypeView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
