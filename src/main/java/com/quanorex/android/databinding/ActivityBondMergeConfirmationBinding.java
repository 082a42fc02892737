/*
 * Binds the views of the activity_bond_merge_confirmation layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up four required children
 * by id and either wraps them with the root in a new instance or throws, naming the first id it
 * could not find. The constructor is private, so instances come only from bind, and every public
 * field is non-null and fixed once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

public final class ActivityBondMergeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bondConfirmationEmail;

  @NonNull
  public final TextView finalBondCode;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BottomControlsView navigationBottomControls;

  /**
   * Private, so bind is the only path to an instance, and its null checks run before any field is
   * set.
   */
  private ActivityBondMergeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bondConfirmationEmail, @NonNull TextView finalBondCode,
      @NonNull ImageView icon, @NonNull BottomControlsView navigationBottomControls) {
    this.rootView = rootView;
    this.bondConfirmationEmail = bondConfirmationEmail;
    this.finalBondCode = finalBondCode;
    this.icon = icon;
    this.navigationBottomControls = navigationBottomControls;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, matching the cast
   * bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBondMergeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBondMergeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout
    // parameters and the call returns the layout's own root rather than the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_bond_merge_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBondMergeConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bondConfirmationEmail;
      TextView bondConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (bondConfirmationEmail == null) {
        break missingId;
      }

      id = R.id.finalBondCode;
      TextView finalBondCode = ViewBindings.findChildViewById(rootView, id);
      if (finalBondCode == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.navigationBottomControls;
      BottomControlsView navigationBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomControls == null) {
        break missingId;
      }

      return new ActivityBondMergeConfirmationBinding((ConstraintLayout) rootView,
          bondConfirmationEmail, finalBondCode, icon, navigationBottomControls);
    }
    // Reached only through a break, so id holds the first lookup that returned null. If
    // bondConfirmationEmail is found but finalBondCode is not, the message names
    // R.id.finalBondCode and icon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
