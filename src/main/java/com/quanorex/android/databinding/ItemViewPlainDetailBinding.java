/*
 * Binds the item_view_plain_detail layout, whose only required child is the CustomTextView
 * txtBullet under a LinearLayout root. inflate creates the layout and passes it to bind, which
 * checks that txtBullet exists before building the binding and otherwise throws a
 * NullPointerException naming that id.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPlainDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtBullet;

  /**
   * Private, so only bind creates instances, after txtBullet has been found.
   */
  private ItemViewPlainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtBullet) {
    this.rootView = rootView;
    this.txtBullet = txtBullet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_plain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlainDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txtBullet;
      CustomTextView txtBullet = ViewBindings.findChildViewById(rootView, id);
      if (txtBullet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemViewPlainDetailBinding((LinearLayout) rootView, txtBullet);
    }
    // With one child, the only id that can reach this message is R.id.txtBullet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
