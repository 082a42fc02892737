/*
 * Binds the sharing method dialog layout to its single required child, a BottomControlsView
 * holding the sharing method buttons. inflate builds the tree, and bind looks that view up beneath
 * the root. bind throws NullPointerException with the view's resource name when it is absent, and
 * otherwise returns the binding around the root LinearLayout.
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
import com.quanorex.common.views.BottomControlsView;

public final class DialogSharingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomControlsView sharingMethodButtons;

  private DialogSharingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull BottomControlsView sharingMethodButtons) {
    this.rootView = rootView;
    this.sharingMethodButtons = sharingMethodButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps bind working on the layout's root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sharing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharingMethodBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sharingMethodButtons;
      BottomControlsView sharingMethodButtons = ViewBindings.findChildViewById(rootView, id);
      if (sharingMethodButtons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSharingMethodBinding((LinearLayout) rootView, sharingMethodButtons);
    }
    // Only sharingMethodButtons is looked up, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
