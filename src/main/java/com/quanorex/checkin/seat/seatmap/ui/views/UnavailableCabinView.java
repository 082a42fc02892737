/*
 * Draws a whole cabin as one labeled block, sized by the same rules as seat rows and as tall as
 * the rows it stands for, with an optional wing band behind it. bind derives the width, row
 * height, margins and total height from the cabin and applies them to the container. It then sets
 * the upper-cased class name and redraws the wing when the model has one.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.checkin.models.seatMap.Cabin;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapUnavailableCabinViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.AndroidUtils;

public class UnavailableCabinView extends FrameLayout {

    @BindView(R.id.cabinNameView)
    CustomTextView cabinNameView;

    @BindView(R.id.cabinContainerView)
    LinearLayout cabinContainerView;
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

    public void bind(SeatMapUnavailableCabinViewModel seatMapCabinViewModel) {
        Cabin cabin = seatMapCabinViewModel.getCabin();

        int planeWidthProportions = cabin.getSize();
        int planeWidth = SeatMapSizeHelper.getPlaneWidth(planeWidthProportions, getContext());
        int numberOfRows = cabin.getMap().size();

        int rowWidthAndHeight = 0;
        // Row height divides by the cabin size. A zero size or an empty cabin keeps it at 0,
        // leaving a block only 20 px tall from the two cabin margins.
        if (planeWidthProportions != 0 && numberOfRows != 0) {
            rowWidthAndHeight = SeatMapSizeHelper.getRowHeight(planeWidthProportions, planeWidth);
        }
        int margins = SeatMapSizeHelper.getRightAndLeftMargins(planeWidth, getContext());
        // Example: size 6 gives 70 percent, 700 px on a 1080 px screen, and rows of 700 / 6 = 116
        // px. Twenty rows make 2320 + 10 + 10 = 2340 px.
        int cabinHeight = getCabinHeight(rowWidthAndHeight, numberOfRows);
        adjustCabinSize(planeWidth, cabinHeight, margins);

        String cabinName = cabin.getCabinClass().getDescription().toUpperCase();
        cabinNameView.setText(cabinName);

        // A recycled view drops the wing of its previous bind; removeView ignores null.
        removeView(wingView);
        if (seatMapCabinViewModel.containsWing()) {
            drawWings(seatMapCabinViewModel, rowWidthAndHeight);
        }
    }

    protected void drawWings(SeatMapUnavailableCabinViewModel seatMapCabinViewModel, int rowWidthAndHeight) {
        int firstWingRow = seatMapCabinViewModel.getWingStart();
        // The wing's start and end rows are both included. Start 5 and end 8 cover 4 rows, so with
        // 116 px rows the band is 464 px plus 6 dp tall and starts 580 px from the top.
        int numberOfWingRows = seatMapCabinViewModel.getWingEnd() - firstWingRow + 1;
        int wingMargin = 3;
        int wingHeight = (rowWidthAndHeight * numberOfWingRows);

        wingView = new View(getContext());
        // MATCH_PARENT lets the wing span the full view width, past the cabin's side margins.
        LayoutParams wingsParams = new LayoutParams(LayoutParams.MATCH_PARENT, wingHeight + AndroidUtils.dpToPx(wingMargin * 2, getContext()));
        wingsParams.topMargin = firstWingRow * rowWidthAndHeight;
        wingView.setLayoutParams(wingsParams);

        wingView.setBackgroundResource(R.drawable.background_wing);
        addView(wingView);
        // The wing is added after the container, so bringing the container to the front keeps it
        // drawn over the wing.
        cabinContainerView.bringToFront();
    }

    private void adjustCabinSize(int planeWidth, int cabinHeight, int margins) {
        LayoutParams params = new LayoutParams(planeWidth, cabinHeight);
        params.leftMargin = margins;
        params.rightMargin = margins;
        cabinContainerView.setLayoutParams(params);
    }

    private int getCabinHeight(int rowWidthAndHeight, int numberOfRows) {
        return rowWidthAndHeight * numberOfRows + SeatMapSizeHelper.TOP_CABIN_MARGIN + SeatMapSizeHelper.BOTTOM_CABIN_MARGIN;
    }

}
