/*
 * Binds the view_seat_map_plane_image layout by inflating it into a required parent, which then
 * acts as the binding's root. bind finds the head and tail images by id. It returns a binding only
 * when both are present, and otherwise throws with the missing id's name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.AdjustableImageView;

public final class ViewSeatMapPlaneImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdjustableImageView headImage;

  @NonNull
  public final AdjustableImageView tailImage;

  private ViewSeatMapPlaneImageBinding(@NonNull View rootView,
      @NonNull AdjustableImageView headImage, @NonNull AdjustableImageView tailImage) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tailImage = tailImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant; a parent must always be supplied.
   */
  @NonNull
  public static ViewSeatMapPlaneImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a named NullPointerException instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and parent is what gets bound. As a result
    // getRoot returns the parent, and both lookups search its descendants.
    inflater.inflate(R.layout.view_seat_map_plane_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSeatMapPlaneImageBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.headImage;
      AdjustableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tailImage;
      AdjustableImageView tailImage = ViewBindings.findChildViewById(rootView, id);
      if (tailImage == null) {
        break missingId;
      }

      // Both images were found; the root stays a plain View, so no cast can fail here.
      return new ViewSeatMapPlaneImageBinding(rootView, headImage, tailImage);
    }
    // id names headImage if it was missing, and tailImage only when headImage was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
