/*
 * Binds the ancillary section item layout: an icon, a type text, a description, a hint and an
 * action text, a check image, and a banner with head and info texts. inflate loads the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and constructs the
 * holder only when all of them are present. The item container is not looked up: it is the root
 * itself, cast to LinearLayout. A missing view stops bind with a NullPointerException that names
 * the first absent id.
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

public final class ItemViewAncillarySectionBinding implements ViewBinding {
  /**
   * The same object as ancillaryItemContainer, because both are taken from the single view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ancillaryAction;

  @NonNull
  public final LinearLayout ancillaryBanner;

  @NonNull
  public final CustomTextView ancillaryDescription;

  @NonNull
  public final CustomTextView ancillaryHint;

  @NonNull
  public final ImageView ancillaryIconImageView;

  /**
   * Not a separate child but the root under a second name. Changing its layout parameters,
   * visibility or children therefore changes the whole item.
   */
  @NonNull
  public final LinearLayout ancillaryItemContainer;

  @NonNull
  public final ImageView ancillaryListItemCheck;

  @NonNull
  public final CustomTextView ancillaryType;

  @NonNull
  public final CustomTextView bannerHeadText;

  @NonNull
  public final CustomTextView bannerInfoText;

  /**
   * Only bind calls this, and only with non-null views, so the NonNull fields hold for every
   * instance that exists.
   */
  private ItemViewAncillarySectionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ancillaryAction, @NonNull LinearLayout ancillaryBanner,
      @NonNull CustomTextView ancillaryDescription, @NonNull CustomTextView ancillaryHint,
      @NonNull ImageView ancillaryIconImageView, @NonNull LinearLayout ancillaryItemContainer,
      @NonNull ImageView ancillaryListItemCheck, @NonNull CustomTextView ancillaryType,
      @NonNull CustomTextView bannerHeadText, @NonNull CustomTextView bannerInfoText) {
    this.rootView = rootView;
    this.ancillaryAction = ancillaryAction;
    this.ancillaryBanner = ancillaryBanner;
    this.ancillaryDescription = ancillaryDescription;
    this.ancillaryHint = ancillaryHint;
    this.ancillaryIconImageView = ancillaryIconImageView;
    this.ancillaryItemContainer = ancillaryItemContainer;
    this.ancillaryListItemCheck = ancillaryListItemCheck;
    this.ancillaryType = ancillaryType;
    this.bannerHeadText = bannerHeadText;
    this.bannerInfoText = bannerInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAncillarySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes become no layout parameters until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAncillarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only for layout parameters, and bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_view_ancillary_section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAncillarySectionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and set just before each lookup, so the code after the block
    // knows which id failed.
    int id;
    missingId: {
      id = R.id.ancillaryAction;
      CustomTextView ancillaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryAction == null) {
        break missingId;
      }

      id = R.id.ancillaryBanner;
      LinearLayout ancillaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryBanner == null) {
        break missingId;
      }

      id = R.id.ancillaryDescription;
      CustomTextView ancillaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryDescription == null) {
        break missingId;
      }

      id = R.id.ancillaryHint;
      CustomTextView ancillaryHint = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryHint == null) {
        break missingId;
      }

      id = R.id.ancillaryIconImageView;
      ImageView ancillaryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryIconImageView == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because ViewBindings.findChildViewById searches only
      // below the root. The cast comes after five lookups, so a root of the wrong type raises
      // ClassCastException only if those five views were found; otherwise the NullPointerException
      // for the missing view wins.
      LinearLayout ancillaryItemContainer = (LinearLayout) rootView;

      id = R.id.ancillaryListItemCheck;
      ImageView ancillaryListItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryListItemCheck == null) {
        break missingId;
      }

      id = R.id.ancillaryType;
      CustomTextView ancillaryType = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryType == null) {
        break missingId;
      }

      id = R.id.bannerHeadText;
      CustomTextView bannerHeadText = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeadText == null) {
        break missingId;
      }

      id = R.id.bannerInfoText;
      CustomTextView bannerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoText == null) {
        break missingId;
      }

      // The root is cast once more here; it is the same object already held as
      // ancillaryItemContainer.
      return new ItemViewAncillarySectionBinding((LinearLayout) rootView, ancillaryAction,
          ancillaryBanner, ancillaryDescription, ancillaryHint, ancillaryIconImageView,
          ancillaryItemContainer, ancillaryListItemCheck, ancillaryType, bannerHeadText,
          bannerInfoText);
    }
    // For example, if ancillaryHint is absent, the first four lookups pass, the fourth breaks out,
    // and the message carries the resource name of ancillaryHint; views after it in the order are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
