/*
 * Binds the view_loading_plane layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which takes the root itself as loadingContainer and finds four child views by id.
 * The holder is built only once every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewLoadingPlaneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final CustomTextView loadingTextInfo;

  @NonNull
  public final CustomTextView loadingTextView;

  @NonNull
  public final AppCompatImageView segmentTypeImage;

  @NonNull
  public final LinearLayout showAviosPayment;

  private ViewLoadingPlaneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingContainer, @NonNull CustomTextView loadingTextInfo,
      @NonNull CustomTextView loadingTextView, @NonNull AppCompatImageView segmentTypeImage,
      @NonNull LinearLayout showAviosPayment) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingTextInfo = loadingTextInfo;
    this.loadingTextView = loadingTextView;
    this.segmentTypeImage = segmentTypeImage;
    this.showAviosPayment = showAviosPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params that
    // fit it. Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingPlaneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before missing children are checked.
      RelativeLayout loadingContainer = (RelativeLayout) rootView;

      id = R.id.loadingTextInfo;
      CustomTextView loadingTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextInfo == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      CustomTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.segmentTypeImage;
      AppCompatImageView segmentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentTypeImage == null) {
        break missingId;
      }

      id = R.id.showAviosPayment;
      LinearLayout showAviosPayment = ViewBindings.findChildViewById(rootView, id);
      if (showAviosPayment == null) {
        break missingId;
      }

      return new ViewLoadingPlaneBinding((RelativeLayout) rootView, loadingContainer,
          loadingTextInfo, loadingTextView, segmentTypeImage, showAviosPayment);
    }
    // Reached only through a break. For example, when loadingTextInfo and loadingTextView are
    // found but segmentTypeImage is not, id holds R.id.segmentTypeImage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
