/*
 * Draws one full-width strip of the seat map that shows either the plane's head image or its tail
 * image. init sets the width and the background colour when the view is built. bind later
 * recomputes the side padding from the column count and picks which of the two images shows.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanorex.android.R;
import com.quanorex.android.databinding.ViewSeatMapPlaneImageBinding;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapPlaneImageViewModel;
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
        return ViewSeatMapPlaneImageBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // bind later replaces these params with plain ViewGroup ones of the same sizes.
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(getContext().getResources()
                .getColor(R.color.plane_outside_background));
    }

    public void bind(SeatMapPlaneImageViewModel imageViewModel) {
        // Padding comes from the plane width for the given number of columns, so the image lines
        // up with seat rows of that same width.
        int planePadding = SeatMapSizeHelper.getRightAndLeftMargins(SeatMapSizeHelper.getPlaneWidth(
                imageViewModel.getNumberOfColumns(), getContext()), getContext());
        this.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setPadding(planePadding, 0, planePadding, 0);
        // Both images get a visibility on every call, so a reused view never keeps the image it
        // showed for an earlier item.
        if (imageViewModel.isHead()) {
            getBinding().headImage.setVisibility(VISIBLE);
            getBinding().tailImage.setVisibility(GONE);
        } else {
            getBinding().headImage.setVisibility(GONE);
            getBinding().tailImage.setVisibility(VISIBLE);
        }
    }
}
