/*
 * Binds the activity_baggage layout, whose root is a ScrollView, to typed fields for its section
 * list and update button. inflate inflates the layout and calls bind. bind finds both children by
 * id and builds the binding only if both exist. Otherwise it throws naming the first missing id,
 * checking baggageSectionList before updateBaggageButton.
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
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBaggageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView baggageSectionList;

  @NonNull
  public final CustomTextButton updateBaggageButton;

  private ActivityBaggageBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView baggageSectionList,
      @NonNull CustomTextButton updateBaggageButton) {
    this.rootView = rootView;
    this.baggageSectionList = baggageSectionList;
    this.updateBaggageButton = updateBaggageButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when requested, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaggageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baggageSectionList;
      SimpleCollectionView baggageSectionList = ViewBindings.findChildViewById(rootView, id);
      if (baggageSectionList == null) {
        break missingId;
      }

      id = R.id.updateBaggageButton;
      CustomTextButton updateBaggageButton = ViewBindings.findChildViewById(rootView, id);
      if (updateBaggageButton == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView; a root of another type throws
      // ClassCastException even when both children were found.
      return new ActivityBaggageBinding((ScrollView) rootView, baggageSectionList,
          updateBaggageButton);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
