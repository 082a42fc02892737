/*
 * Binds a layout whose LinearLayout root holds a close button and a SimpleCollectionView. inflate
 * loads R.layout.activity_manage_documents, and bind resolves both views by id, throwing with the
 * resource name of the first one it cannot find.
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
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityManageDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeDialogButton;

  @NonNull
  public final SimpleCollectionView documentList;

  private ActivityManageDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeDialogButton, @NonNull SimpleCollectionView documentList) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.documentList = documentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_documents, parent, false);
    // Attaching with a null parent throws a NullPointerException here; inflation itself never
    // attaches, so bind gets the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeDialogButton;
      // Looked up first, so if both views are missing the exception names closeDialogButton.
      ImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.documentList;
      SimpleCollectionView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityManageDocumentsBinding((LinearLayout) rootView, closeDialogButton,
          documentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
