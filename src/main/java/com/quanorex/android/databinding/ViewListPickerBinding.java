/*
 * Turns the view_list_picker layout into one immutable holder of typed views. inflate builds the
 * tree from that layout and passes its root to bind, which finds the collection view and the
 * submit button by id and stores them with the root. Binding either returns a holder with every
 * field non-null or throws.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ViewListPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImpCollectionView collectionView;

  @NonNull
  public final CustomTextButton submitDialogButton;

  private ViewListPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImpCollectionView collectionView, @NonNull CustomTextButton submitDialogButton) {
    this.rootView = rootView;
    this.collectionView = collectionView;
    this.submitDialogButton = submitDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over even when not attaching, so the root gets layout params that fit
    // it. With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls to the throw. If collectionView is found but
    // submitDialogButton is not, id is R.id.submitDialogButton there and the message names that
    // resource.
    missingId: {
      id = R.id.collectionView;
      ImpCollectionView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.submitDialogButton;
      CustomTextButton submitDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDialogButton == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported ahead of a
      // root that is not a LinearLayout.
      return new ViewListPickerBinding((LinearLayout) rootView, collectionView, submitDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
