/*
 * Binds the activity_plains_bonds_list layout, a RelativeLayout root holding image views, text
 * views (CustomTextView) and nested layouts. inflate creates the tree and calls bind, which looks
 * up sixteen views by id in a fixed order. The first that is absent stops the lookups and throws a
 * NullPointerException naming its id. Only when all sixteen are found does bind pass them with the
 * root to the private constructor, so every public field of a binding is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityPlainsBondsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, set once from bind's lookup and never null on a built binding.
   */
  @NonNull
  public final ImageView ivDetailsBondsIcon;

  @NonNull
  public final ImageView ivDetailsPlainsIcon;

  @NonNull
  public final ImageView ivECE;

  @NonNull
  public final ImageView ivIBC;

  /**
   * Filled from the view with id iv_image; unlike the other ids here, that id differs from the
   * field's name.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSan;

  /**
   * layoutBonds and layoutPlains are both RelativeLayouts found under the root, so the root and
   * these two share one type.
   */
  @NonNull
  public final RelativeLayout layoutBonds;

  @NonNull
  public final RelativeLayout layoutPlains;

  /**
   * Declared as LinearLayout, so the view with id lyBondList must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout lyBondList;

  @NonNull
  public final CustomTextView tvBonds;

  @NonNull
  public final CustomTextView tvECE;

  @NonNull
  public final CustomTextView tvIBC;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNoPlains;

  @NonNull
  public final CustomTextView tvSan;

  @NonNull
  public final CustomTextView tvTitleBonds;

  /**
   * Takes seventeen views by position, the root plus sixteen children; bind must pass them in this
   * exact order, and since many parameters share a type, a swapped pair would still compile.
   */
  private ActivityPlainsBondsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailsBondsIcon, @NonNull ImageView ivDetailsPlainsIcon,
      @NonNull ImageView ivECE, @NonNull ImageView ivIBC, @NonNull ImageView ivImage,
      @NonNull ImageView ivSan, @NonNull RelativeLayout layoutBonds,
      @NonNull RelativeLayout layoutPlains, @NonNull LinearLayout lyBondList,
      @NonNull CustomTextView tvBonds, @NonNull CustomTextView tvECE, @NonNull CustomTextView tvIBC,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvNoPlains,
      @NonNull CustomTextView tvSan, @NonNull CustomTextView tvTitleBonds) {
    this.rootView = rootView;
    this.ivDetailsBondsIcon = ivDetailsBondsIcon;
    this.ivDetailsPlainsIcon = ivDetailsPlainsIcon;
    this.ivECE = ivECE;
    this.ivIBC = ivIBC;
    this.ivImage = ivImage;
    this.ivSan = ivSan;
    this.layoutBonds = layoutBonds;
    this.layoutPlains = layoutPlains;
    this.lyBondList = lyBondList;
    this.tvBonds = tvBonds;
    this.tvECE = tvECE;
    this.tvIBC = tvIBC;
    this.tvName = tvName;
    this.tvNoPlains = tvNoPlains;
    this.tvSan = tvSan;
    this.tvTitleBonds = tvTitleBonds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlainsBondsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlainsBondsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the inflated root, which bind casts to
    // RelativeLayout; attaching is done below when asked.
    View root = inflater.inflate(R.layout.activity_plains_bonds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlainsBondsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing stores its id and breaks out; later lookups are skipped, so
    // only the first missing view in this order is reported.
    missingId: {
      ImageView ivDetailsBondsIcon = ViewBindings.findChildViewById(rootView, R.id.ivDetailsBondsIcon);
      if (ivDetailsBondsIcon == null) {
        id = R.id.ivDetailsBondsIcon;
        break missingId;
      }
      ImageView ivDetailsPlainsIcon = ViewBindings.findChildViewById(rootView, R.id.ivDetailsPlainsIcon);
      if (ivDetailsPlainsIcon == null) {
        id = R.id.ivDetailsPlainsIcon;
        break missingId;
      }
      ImageView ivECE = ViewBindings.findChildViewById(rootView, R.id.ivECE);
      if (ivECE == null) {
        id = R.id.ivECE;
        break missingId;
      }
      ImageView ivIBC = ViewBindings.findChildViewById(rootView, R.id.ivIBC);
      if (ivIBC == null) {
        id = R.id.ivIBC;
        break missingId;
      }
      // Searched by iv_image, so a layout that names this view ivImage would fail here.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }
      ImageView ivSan = ViewBindings.findChildViewById(rootView, R.id.ivSan);
      if (ivSan == null) {
        id = R.id.ivSan;
        break missingId;
      }
      RelativeLayout layoutBonds = ViewBindings.findChildViewById(rootView, R.id.layoutBonds);
      if (layoutBonds == null) {
        id = R.id.layoutBonds;
        break missingId;
      }
      RelativeLayout layoutPlains = ViewBindings.findChildViewById(rootView, R.id.layoutPlains);
      if (layoutPlains == null) {
        id = R.id.layoutPlains;
        break missingId;
      }
      LinearLayout lyBondList = ViewBindings.findChildViewById(rootView, R.id.lyBondList);
      if (lyBondList == null) {
        id = R.id.lyBondList;
        break missingId;
      }
      CustomTextView tvBonds = ViewBindings.findChildViewById(rootView, R.id.tvBonds);
      if (tvBonds == null) {
        id = R.id.tvBonds;
        break missingId;
      }
      CustomTextView tvECE = ViewBindings.findChildViewById(rootView, R.id.tvECE);
      if (tvECE == null) {
        id = R.id.tvECE;
        break missingId;
      }
      CustomTextView tvIBC = ViewBindings.findChildViewById(rootView, R.id.tvIBC);
      if (tvIBC == null) {
        id = R.id.tvIBC;
        break missingId;
      }
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      CustomTextView tvNoPlains = ViewBindings.findChildViewById(rootView, R.id.tvNoPlains);
      if (tvNoPlains == null) {
        id = R.id.tvNoPlains;
        break missingId;
      }
      CustomTextView tvSan = ViewBindings.findChildViewById(rootView, R.id.tvSan);
      if (tvSan == null) {
        id = R.id.tvSan;
        break missingId;
      }
      // This is the last lookup; passing it means all sixteen children were found.
      CustomTextView tvTitleBonds = ViewBindings.findChildViewById(rootView, R.id.tvTitleBonds);
      if (tvTitleBonds == null) {
        id = R.id.tvTitleBonds;
        break missingId;
      }
      // Argument order follows the constructor's parameters; the root cast needs a RelativeLayout
      // root.
      return new ActivityPlainsBondsListBinding((RelativeLayout) rootView, ivDetailsBondsIcon,
          ivDetailsPlainsIcon, ivECE, ivIBC, ivImage, ivSan, layoutBonds, layoutPlains, lyBondList,
          tvBonds, tvECE, tvIBC, tvName, tvNoPlains, tvSan, tvTitleBonds);
    }
    // Only a break reaches this line, so id is set; getResourceName gives the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
