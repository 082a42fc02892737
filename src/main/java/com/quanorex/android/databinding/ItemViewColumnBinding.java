/*
 * Binds a LinearLayout item holding one text view for a column name. inflate inflates the layout
 * without attaching, optionally adds the root to parent, and calls bind. bind builds the binding
 * or throws with the name of the missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView columnName;

  private ItemViewColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView columnName) {
    this.rootView = rootView;
    this.columnName = columnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_view_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      // Unlike the multi-view bindings, id is assigned only on the failure path. With one child
      // there is no earlier id to track.
      TextView columnName = ViewBindings.findChildViewById(rootView, R.id.columnName);
      if (columnName == null) {
        id = R.id.columnName;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemViewColumnBinding((LinearLayout) rootView, columnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
