/*
 * Binds the view_navigate_to_section layout to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up a nested LinearLayout and three text views by id and stores
 * them beside the root. The holder is returned only when all four lookups succeed; the first
 * missing one stops binding with a NullPointerException naming its resource.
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

public final class ViewNavigateToSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, not taken from the root itself, so this is a separate view
   * from rootView.
   */
  @NonNull
  public final LinearLayout sectionContainerLabel;

  @NonNull
  public final CustomTextView sectionInfoData;

  @NonNull
  public final CustomTextView sectionSingleTitleLabel;

  @NonNull
  public final CustomTextView sectionTitleView;

  private ViewNavigateToSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionContainerLabel, @NonNull CustomTextView sectionInfoData,
      @NonNull CustomTextView sectionSingleTitleLabel, @NonNull CustomTextView sectionTitleView) {
    this.rootView = rootView;
    this.sectionContainerLabel = sectionContainerLabel;
    this.sectionInfoData = sectionInfoData;
    this.sectionSingleTitleLabel = sectionSingleTitleLabel;
    this.sectionTitleView = sectionTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigateToSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigateToSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params match it even though attaching is deferred. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_navigate_to_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigateToSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sectionContainerLabel;
      LinearLayout sectionContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerLabel == null) {
        break missingId;
      }

      id = R.id.sectionInfoData;
      CustomTextView sectionInfoData = ViewBindings.findChildViewById(rootView, id);
      if (sectionInfoData == null) {
        break missingId;
      }

      id = R.id.sectionSingleTitleLabel;
      CustomTextView sectionSingleTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionSingleTitleLabel == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      CustomTextView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      // The root cast comes after the four lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ViewNavigateToSectionBinding((LinearLayout) rootView, sectionContainerLabel,
          sectionInfoData, sectionSingleTitleLabel, sectionTitleView);
    }
    // For example, if sectionContainerLabel and sectionInfoData exist but sectionSingleTitleLabel
    // does not, id is R.id.sectionSingleTitleLabel and sectionTitleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
