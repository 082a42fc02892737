/*
 * Draws the plane's nose or tail as a full-width seat map item, centred over the same width that
 * the seat rows use. init sets default sizing and the outside colour. bind asks SeatMapSizeHelper
 * for a plane width based on the column count. It then pads both sides with the leftover display
 * width and shows exactly one of the two images.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapPlaneImageViewModel;
import com.quanorex.android.R;
import com.quanorex.android.databinding.ViewSeatMapPlaneImageBinding;
import com.quanorex.core.ui.views.CustomViewGroup;

public class PlaneImageView extends CustomViewGroup<ViewSeatMapPlaneImageBinding> {

  public PlaneImageView(Context context) {
    super(context);
  }

  public PlaneImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlaneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public ViewSeatMapPlaneImageBinding inflateAndBindView() {
    // Inflates the item layout with this view as the parent; bind later reaches headImage and
    // tailImage through the binding.
    return ViewSeatMapPlaneImageBinding.inflate(LayoutInflater.from(getContext()), this);
  }

  @Override
  protected void init(AttributeSet attrs) {
    // Default sizing is full parent width and content height; bind replaces these params with
    // plain ViewGroup ones.
    setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // This colour shows in the side padding that bind adds around the plane image.
    setBackgroundColor(getContext().getResources().getColor(R.color.plane_outside_background));
  }

  public void bind(SeatMapPlaneImageViewModel imageViewModel) {
    // Example: 8 columns on a 1080 px wide display give 1080 / 100 * 80 = 800 px.
    int planeWidth = SeatMapSizeHelper.getPlaneWidth(imageViewModel.getNumberOfColumns(), getContext());
    // With those numbers each side gets (1080 - 800) / 2 = 140 px.
    int rightAndLeftMargins = SeatMapSizeHelper.getRightAndLeftMargins(planeWidth, getContext());

    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Equal padding on both sides leaves exactly planeWidth in the middle for the image.
    setPadding(rightAndLeftMargins, 0, rightAndLeftMargins, 0);
    // GONE rather than INVISIBLE, so the hidden image takes up no space.
    if (imageViewModel.isHead()) {
      getBinding().headImage.setVisibility(View.VISIBLE);
      getBinding().tailImage.setVisibility(View.GONE);
    } else {
      getBinding().headImage.setVisibility(View.GONE);
      getBinding().tailImage.setVisibility(View.VISIBLE);
    }
  }
}
