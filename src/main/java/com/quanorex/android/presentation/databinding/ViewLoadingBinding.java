/*
 * Maps the view_loading layout onto typed fields: its root RelativeLayout and four required child
 * views. inflate builds the view tree without attaching it, adds it to the parent only when asked,
 * then passes it to bind. bind looks up each child by ID in a fixed order and throws as soon as
 * one is absent, so a returned binding always has every field set.
 */
package com.quanorex.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.presentation.R;

public final class ViewLoadingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind passes the same object in as loadingContainer, so
   * both refer to one view.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout loadingContainer;

  public final AppCompatTextView loadingTextInfo;

  public final TextView loadingTextView;

  public final AppCompatImageView segmentTypeImage;

  public final LinearLayout showAviosPayment;

  private ViewLoadingBinding(RelativeLayout rootView,
      RelativeLayout loadingContainer, AppCompatTextView loadingTextInfo,
      TextView loadingTextView, AppCompatImageView segmentTypeImage,
      LinearLayout showAviosPayment) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingTextInfo = loadingTextInfo;
    this.loadingTextView = loadingTextView;
    this.segmentTypeImage = segmentTypeImage;
    this.showAviosPayment = showAviosPayment;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewLoadingBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ViewLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so root is the layout's own root view; passing true would
    // make inflate return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLoadingBinding bind(View rootView) {
    // The root view itself serves as the loading container
    RelativeLayout loadingContainer = (RelativeLayout) rootView;
    // id always holds the ID currently being looked up, so after a failed check it still names the
    // missing view.
    int id = R.id.loadingTextInfo;
    // findChildViewById searches the descendants of rootView; the cast throws ClassCastException
    // if the view with this ID has a different type.
    AppCompatTextView loadingTextInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (loadingTextInfo != null) {
      id = R.id.loadingTextView;
      TextView loadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView != null) {
        id = R.id.segmentTypeImage;
        AppCompatImageView segmentTypeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (segmentTypeImage != null) {
          id = R.id.showAviosPayment;
          LinearLayout showAviosPayment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (showAviosPayment != null) {
            // Reached only after all four lookups succeed; rootView appears twice, as the binding
            // root and as loadingContainer.
            return new ViewLoadingBinding(loadingContainer, loadingContainer, loadingTextInfo,
                loadingTextView, segmentTypeImage, showAviosPayment);
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if loadingTextInfo and
    // loadingTextView are found but segmentTypeImage is not, id is R.id.segmentTypeImage and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
