/*
 * Draws one seat row as a fixed set of seat item views inside a container sized from the screen
 * width, with an exit icon on each side. The constructor builds all children once for a given row
 * length. bind then fills them from a RowViewModel and sets the background and exit visibility, so
 * a recycled view can show any row of that length. Clicks on any seat are relayed to the listener
 * set with setOnMapItemClickListener.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.checkin.models.seatMap.MapItem;
import com.quanorex.checkin.models.seatMap.Row;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.RowViewModel;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.AndroidUtils;

import java.util.List;

public class SeatRowView extends FrameLayout {

    private final Context context;
    private final int planeWidth;
    private final int marginSize;
    private final int height;
    private OnMapItemClickListener onMapItemClickListener;
    private ImageView leftExitImageView;
    private ImageView rightExitImageView;

    @BindView(R.id.seatRowContainer)
    LinearLayout seatRowContainer;

    public SeatRowView(Context context, int rowLength) {
        super(context);
        this.context = context;
        inflate(context, R.layout.view_seat_row, this);

        // The binding must happen before adjustSeatRowContainer reads seatRowContainer.
        ButterKnife.bind(this);

        // The sizes are computed first because adjustSeatRowContainer reads planeWidth, height and
        // marginSize.
        planeWidth = SeatMapSizeHelper.getPlaneWidth(rowLength, context);
        height = SeatMapSizeHelper.getRowHeight(rowLength, planeWidth);
        marginSize = SeatMapSizeHelper.getRightAndLeftMargins(planeWidth, context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.plane_outside_background);

        adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        addSeatMapItemViewsToSeatRowContainer(rowLength);
        // The exits are added after the container, so the FrameLayout draws them on top of it.
        addLeftEmergencyExit(height, marginSize);
        addRightEmergencyExit(height, marginSize);
    }

    private void addRightEmergencyExit(int height, int marginSize) {
        rightExitImageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // With a margin 3 dp smaller than the side margin, the icon's right edge sits 3 dp outside
        // the container's right edge.
        params.rightMargin = marginSize - AndroidUtils.dpToPx(3, context);
        params.gravity = Gravity.RIGHT;
        rightExitImageView.setLayoutParams(params);
        rightExitImageView.setImageResource(R.drawable.ic_exit_right);
        addView(rightExitImageView);
    }

    private void addLeftEmergencyExit(int height, int marginSize) {
        leftExitImageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // Default gravity places this icon at the left, with its left edge 3 dp outside the
        // container.
        params.leftMargin = marginSize - AndroidUtils.dpToPx(3, context);
        leftExitImageView.setLayoutParams(params);
        leftExitImageView.setImageResource(R.drawable.ic_exit_left);
        addView(leftExitImageView);
    }

    protected void adjustSeatRowContainer(int background) {
        // The container is planeWidth wide and one row tall, centered by equal margins. The
        // padding values are pixels.
        LayoutParams params = new LayoutParams(planeWidth, height);
        params.leftMargin = marginSize;
        params.rightMargin = marginSize;
        seatRowContainer.setLayoutParams(params);
        seatRowContainer.setBackgroundResource(background);
        seatRowContainer.setPadding(SeatMapSizeHelper.ROW_LEFT_MARGIN, 0, SeatMapSizeHelper.ROW_RIGHT_MARGIN, 0);
    }

    protected void addSeatMapItemViewsToSeatRowContainer(int rowLength) {
        for (int i = 0; i < rowLength; i++) {
            SeatMapItemView itemView = new SeatMapItemView(getContext());
            // The seat listener reads the row's listener at click time, so setting it later still
            // takes effect.
            itemView.setOnMapItemClickListener(this::onMapItemClick);
            seatRowContainer.addView(itemView);
        }
    }

    private void onMapItemClick(MapItem mapItem) {
        if (onMapItemClickListener != null) {
            onMapItemClickListener.onMapItemClick(mapItem);
        }
    }

    public void setOnMapItemClickListener(OnMapItemClickListener onMapItemClickListener) {
        this.onMapItemClickListener = onMapItemClickListener;
    }

    public void bind(RowViewModel rowViewModel) {
        Row row = rowViewModel.getRow();
        int rowLength = row.size();
        List<Integer> imageList = rowViewModel.getRowImages();
        // Needs row.size() to be no more than the constructor's row length and an image entry for
        // each seat. Otherwise getChildAt returns null or get throws. Children past row.size()
        // keep their previous content.
        for (int i = 0; i < rowLength; i++) {
            SeatMapItemView child = (SeatMapItemView) seatRowContainer.getChildAt(i);
            child.bind(row.get(i), imageList.get(i));
        }
        // Each bind reapplies the container's size, margins, padding and background.
        if (rowViewModel.isFirst()) {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        } else if (rowViewModel.isLast()) {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        } else {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        }

        // Both branches set a background, so a recycled view never keeps the wing look of an
        // earlier row.
        if (rowViewModel.isWing()) {
            if (rowViewModel.isFirstWing()) {
                setBackgroundResource(R.drawable.background_wing_top);
            } else if (rowViewModel.isLastWing()) {
                setBackgroundResource(R.drawable.background_wing_bottom);
            } else {
                setBackgroundResource(R.color.plane_wing_color);
            }
        } else {
            setBackgroundResource(R.color.plane_outside_background);
        }

        // Visibility is set either way for the same reason. GONE also removes the icon from
        // layout.
        if (rowViewModel.isLeftEmergencyExit())
            leftExitImageView.setVisibility(VISIBLE);
        else
            leftExitImageView.setVisibility(GONE);

        if (rowViewModel.isRightEmergencyExit())
            rightExitImageView.setVisibility(VISIBLE);
        else
            rightExitImageView.setVisibility(GONE);
    }
}
