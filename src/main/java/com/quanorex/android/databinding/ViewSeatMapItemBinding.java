/*
 * Binds the view_seat_map_item layout by inflating it directly into a required parent and treating
 * that parent as the root. bind then finds the row-number text and the seat image by id. It builds
 * the binding only when both exist, and otherwise throws with the missing id's name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewSeatMapItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView rowNumberView;

  @NonNull
  public final ImageView seatImageView;

  private ViewSeatMapItemBinding(@NonNull View rootView, @NonNull CustomTextView rowNumberView,
      @NonNull ImageView seatImageView) {
    this.rootView = rootView;
    this.rowNumberView = rowNumberView;
    this.seatImageView = seatImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the views are always placed into an existing
   * container.
   */
  @NonNull
  public static ViewSeatMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind runs on parent. So getRoot
    // returns the parent, and the lookups cover all of its descendants.
    inflater.inflate(R.layout.view_seat_map_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSeatMapItemBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.rowNumberView;
      CustomTextView rowNumberView = ViewBindings.findChildViewById(rootView, id);
      if (rowNumberView == null) {
        break missingId;
      }

      id = R.id.seatImageView;
      ImageView seatImageView = ViewBindings.findChildViewById(rootView, id);
      if (seatImageView == null) {
        break missingId;
      }

      // No cast is needed, because rootView is kept as a plain View.
      return new ViewSeatMapItemBinding(rootView, rowNumberView, seatImageView);
    }
    // id is rowNumberView if the first lookup failed, otherwise seatImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
