/*
 * Binds the document_info_view layout, a LinearLayout holding a delete button and a CustomTextView
 * for the document id. inflate produces the views, and bind checks that both ids exist before
 * building the instance.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class DocumentInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an ImageButton or a subclass, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton deleteDocumentImageView;

  @NonNull
  public final CustomTextView documentId;

  private DocumentInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteDocumentImageView, @NonNull CustomTextView documentId) {
    this.rootView = rootView;
    this.deleteDocumentImageView = deleteDocumentImageView;
    this.documentId = documentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.document_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deleteDocumentImageView;
      ImageButton deleteDocumentImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteDocumentImageView == null) {
        break missingId;
      }

      // Looked up only after the delete button was found, so if both are absent the exception
      // names the delete button's id.
      id = R.id.documentId;
      CustomTextView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new DocumentInfoViewBinding((LinearLayout) rootView, deleteDocumentImageView,
          documentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
