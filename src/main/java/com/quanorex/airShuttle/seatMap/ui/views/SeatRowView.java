/*
 * Builds one seat row of the map: a bordered container holding one SeatMapItemView per column, set
 * between side margins, with left and right exit icons layered in the same FrameLayout. The
 * constructor fixes the sizes from SeatMapSizeHelper and creates all child views once. bind then
 * fills those same children from a RowViewModel and sets the background and exit visibility.
 * Clicks on any seat item are forwarded through onMapItemClick to the listener given by
 * setOnMapItemClickListener.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.airShuttle.seatMap.viewModels.RowViewModel;
import com.quanorex.android.R;
import com.quanorex.checkin.models.seatMap.MapItem;
import com.quanorex.checkin.models.seatMap.Row;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.AndroidUtils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

@SuppressLint("ViewConstructor")
public class SeatRowView extends FrameLayout {

    private final Context context;
    /**
     * Computed once from the column count and never changed, so every bind lays the row out at the
     * size fixed here.
     */
    private final int planeWidth;
    private final int height;
    private final int marginSize;

    @Nullable private ImageView leftExitImageView;
    @Nullable private ImageView rightExitImageView;
    @Nullable private OnMapItemClickListener onMapItemClickListener;
    @BindView(R.id.seatRowContainer) LinearLayout seatRowContainer;

    public SeatRowView(Context context, int numberOfColumns) {
        super(context);
        this.context = context;
        inflate(context, R.layout.view_seat_row, this);
        // Must follow inflate, since binding looks up seatRowContainer in the inflated layout.
        ButterKnife.bind(this);
        planeWidth = SeatMapSizeHelper.getPlaneWidth(numberOfColumns, context);
        // Height and margins are both derived from planeWidth, so it has to be computed first.
        height = SeatMapSizeHelper.getRowHeight(numberOfColumns, planeWidth);
        marginSize = SeatMapSizeHelper.getRightAndLeftMargins(planeWidth, context);
        setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        setBackgroundResource(R.color.plane_outside_background);
        adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        addSeatMapItemViewsToSeatRowContainer(numberOfColumns);
        // Exit icons are added after the inflated container, so FrameLayout draws them on top of
        // it.
        addLeftEmergencyExit(height, marginSize);
        addRightEmergencyExit(height, marginSize);
    }

    private void addRightEmergencyExit(int height, int marginSize) {
        rightExitImageView = new ImageView(getContext());
        LayoutParams leftExitParams = new LayoutParams(WRAP_CONTENT, height);
        // The icon sits 3 dp inside the side margin; a 40 px margin at density 2 gives 34 px.
        leftExitParams.rightMargin = marginSize - AndroidUtils.dpToPx(3, context);
        leftExitParams.gravity = Gravity.RIGHT;
        rightExitImageView.setLayoutParams(leftExitParams);
        rightExitImageView.setImageResource(R.drawable.ic_exit_right);
        addView(rightExitImageView);
    }

    private void addLeftEmergencyExit(int height, int marginSize) {
        leftExitImageView = new ImageView(getContext());
        // No gravity is set, so FrameLayout places this icon at its default top-start position.
        LayoutParams rightExitParams = new LayoutParams(WRAP_CONTENT, height);
        rightExitParams.leftMargin = marginSize - AndroidUtils.dpToPx(3, context);
        leftExitImageView.setLayoutParams(rightExitParams);
        leftExitImageView.setImageResource(R.drawable.ic_exit_left);
        addView(leftExitImageView);
    }

    /**
     * Called from the constructor and again on every bind; the padding uses the helper's fixed row
     * margins.
     */
    protected void adjustSeatRowContainer(@DrawableRes int bg) {
        LayoutParams params = new LayoutParams(planeWidth, height);
        params.leftMargin = marginSize;
        params.rightMargin = marginSize;

        seatRowContainer.setLayoutParams(params);
        seatRowContainer.setBackgroundResource(bg);
        seatRowContainer.setPadding(SeatMapSizeHelper.ROW_LEFT_MARGIN, 0, SeatMapSizeHelper.ROW_RIGHT_MARGIN, 0);
    }

    protected void addSeatMapItemViewsToSeatRowContainer(int numberOfColumns) {
        for (int i = 0; i < numberOfColumns; i++) {
            SeatMapItemView seatMapItemView = new SeatMapItemView(getContext());
            // Each item reports to this row, which relays to its own listener, so that listener
            // can be changed later without touching the children.
            seatMapItemView.setOnMapItemClickListener(this::onMapItemClick);
            seatRowContainer.addView(seatMapItemView);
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
        final Row row = rowViewModel.getRow();
        final int size = row.size();
        List<Integer> rowImages = rowViewModel.getRowImages();

        // Assumes the row has no more entries than the columns created in the constructor, and
        // that rowImages has an entry for each of them; children past the row's size keep their
        // previous binding.
        for (int i = 0; i < size; i++) {
            SeatMapItemView childAt = (SeatMapItemView) seatRowContainer.getChildAt(i);
            childAt.bind(row.get(i), rowImages.get(i));
        }

        // Each branch sets the same bordered background, which also restores the container's size,
        // margins and padding.
        if (rowViewModel.isFirst()) {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        } else if (rowViewModel.isLast()) {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        } else {
            adjustSeatRowContainer(R.drawable.background_plane_bordered_enabled);
        }

        // Every path sets a background, because a recycled view would otherwise keep the previous
        // row's wing look.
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

        // Both icons are set to VISIBLE or GONE on every bind for the same recycling reason.
        if (rowViewModel.isLeftEmergencyExit()) {
            leftExitImageView.setVisibility(VISIBLE);
        } else {
            leftExitImageView.setVisibility(GONE);
        }
        if (rowViewModel.isRightEmergencyExit()) {
            rightExitImageView.setVisibility(VISIBLE);
        } else {
            rightExitImageView.setVisibility(GONE);
        }
    }


}
