/*
 * Draws a cabin from a SeatMapUnavailableCabinViewModel as one block: a container sized from the
 * cabin's size and map size, showing the cabin class name in upper case, with an optional wing
 * band behind it. bind derives the width, margins and row height from SeatMapSizeHelper, then
 * sizes the container and redraws the wing. drawWings places the wing by row index, using the row
 * height computed in bind.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapUnavailableCabinViewModel;
import com.quanorex.android.R;
import com.quanorex.checkin.models.seatMap.Cabin;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.AndroidUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class UnavailableCabinView extends FrameLayout {

    @BindView(R.id.cabinContainerView) LinearLayout cabinContainerView;
    @BindView(R.id.cabinNameView) CustomTextView cabinNameView;
    /**
     * Holds the wing added by the last bind, or null, so the next bind can remove it.
     */
    private View wingView;

    public UnavailableCabinView(Context context) {
        super(context);
        init(null);
    }

    public UnavailableCabinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_unavailable_cabin, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.plane_outside_background);
    }

    public void bind(SeatMapUnavailableCabinViewModel cabinViewModel) {
        Cabin cabin = cabinViewModel.getCabin();
        int numberOfRows = cabin.getSize();
        int width = SeatMapSizeHelper.getPlaneWidth(numberOfRows, getContext());
        int rowWidthAndHeight = 0;
        int rowsSize = cabin.getMap().size();
        // With a cabin size of zero or no rows, the row height stays 0, so the block is only as
        // tall as the top and bottom cabin margins.
        if (numberOfRows != 0 && rowsSize != 0) {
            rowWidthAndHeight = SeatMapSizeHelper.getRowHeight(numberOfRows, width);
        }

        int margin = SeatMapSizeHelper.getRightAndLeftMargins(width, getContext());
        int cabinHeight = getCabinHeight(rowWidthAndHeight, rowsSize);
        adjustCabinSize(width, cabinHeight, margin);

        // toUpperCase without a locale uses the device's default locale.
        String cabinName = cabin.getCabinClass().getDescription().toUpperCase();
        cabinNameView.setText(cabinName);

        // A recycled view drops the wing of its previous bind; removeView ignores null.
        removeView(wingView);
        if (cabinViewModel.containsWing()) {
            drawWings(cabinViewModel, rowWidthAndHeight);
        }
    }

    protected void drawWings(SeatMapUnavailableCabinViewModel cabinViewModel, int viewHeight) {
        int wingStart = cabinViewModel.getWingStart();
        int wingSize = cabinViewModel.getWingEnd() - wingStart + 1;
        // Wing rows are inclusive: start 3 and end 6 give 4 rows, so at 50 px a row the band is
        // 200 px plus 6 dp tall and starts 150 px down.
        int wingHeight = viewHeight * wingSize;

        wingView = new View(getContext());

        LayoutParams wingParams = new LayoutParams(MATCH_PARENT, wingHeight + AndroidUtils.dpToPx(6, getContext()));
        wingParams.topMargin = viewHeight * wingStart;
        wingView.setLayoutParams(wingParams);
        wingView.setBackgroundResource(R.drawable.background_wing);
        addView(wingView);
        // Brings the container in front of the wing just added, so the wing is drawn behind the
        // cabin and shows beside it.
        cabinContainerView.bringToFront();
    }

    private void adjustCabinSize(int width, int height, int margin) {
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = margin;
        params.rightMargin = margin;
        cabinContainerView.setLayoutParams(params);
    }

    private int getCabinHeight(int rowWidthAndHeight, int numberOfRows) {
        // For example, 10 rows at 60 px give 600 px plus both fixed cabin margins.
        return rowWidthAndHeight * numberOfRows + SeatMapSizeHelper.TOP_CABIN_MARGIN + SeatMapSizeHelper.BOTTOM_CABIN_MARGIN;
    }
}
