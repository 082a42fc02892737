/*
 * Binds the activity_bond_merge_info layout, a ScrollView root with seven required children. One
 * child is an included sub-layout, exposed as its own ViewBondDetailBinding rather than as a plain
 * View. inflate creates the tree and delegates to bind. bind resolves each child by id and hands
 * the included root to ViewBondDetailBinding.bind. It then either returns a filled instance or
 * throws, naming the first absent id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBondMergeInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView bondAmountTotal;

  @NonNull
  public final CustomTextView bondCode;

  /**
   * Nested binding for the included bond_detail view. Reach its children through this object,
   * since this class keeps no field for the bare included root.
   */
  @NonNull
  public final ViewBondDetailBinding bondDetail;

  @NonNull
  public final SimpleCollectionView bondsToMergeList;

  @NonNull
  public final CustomSwitchView conditionsCheck;

  @NonNull
  public final CustomTextButton confirmButton;

  @NonNull
  public final CustomTextView email;

  private ActivityBondMergeInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView bondAmountTotal, @NonNull CustomTextView bondCode,
      @NonNull ViewBondDetailBinding bondDetail, @NonNull SimpleCollectionView bondsToMergeList,
      @NonNull CustomSwitchView conditionsCheck, @NonNull CustomTextButton confirmButton,
      @NonNull CustomTextView email) {
    this.rootView = rootView;
    this.bondAmountTotal = bondAmountTotal;
    this.bondCode = bondCode;
    this.bondDetail = bondDetail;
    this.bondsToMergeList = bondsToMergeList;
    this.conditionsCheck = conditionsCheck;
    this.confirmButton = confirmButton;
    this.email = email;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root still has to be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static ActivityBondMergeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBondMergeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false and applied afterwards with addView, so
    // a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bond_merge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBondMergeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bondAmountTotal;
      CustomTextView bondAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (bondAmountTotal == null) {
        break missingId;
      }

      id = R.id.bondCode;
      CustomTextView bondCode = ViewBindings.findChildViewById(rootView, id);
      if (bondCode == null) {
        break missingId;
      }

      id = R.id.bond_detail;
      // Looked up as a plain View because only its id is needed here; its typed children are
      // resolved by the nested bind on the next step.
      View bondDetail = ViewBindings.findChildViewById(rootView, id);
      if (bondDetail == null) {
        break missingId;
      }
      // Any failure inside ViewBondDetailBinding.bind surfaces at this point, before the four
      // later lookups run, so it takes precedence over a missing bondsToMergeList,
      // conditionsCheck, confirmButton or email.
      ViewBondDetailBinding bondDetailBinding = ViewBondDetailBinding.bind(bondDetail);

      id = R.id.bondsToMergeList;
      SimpleCollectionView bondsToMergeList = ViewBindings.findChildViewById(rootView, id);
      if (bondsToMergeList == null) {
        break missingId;
      }

      id = R.id.conditionsCheck;
      CustomSwitchView conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.email;
      CustomTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root is cast to ScrollView, and the nested binding, not the raw included view, is what
      // goes into the constructor.
      return new ActivityBondMergeInfoBinding((ScrollView) rootView, bondAmountTotal, bondCode,
          bondDetailBinding, bondsToMergeList, conditionsCheck, confirmButton, email);
    }
    // id still holds the last value assigned before the break. For example, if only email is
    // missing, all six earlier lookups succeed and the message names the resource of R.id.email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
