/*
 * Shows the seat map as a vertical recycler list whose items come from a SeatMapViewModel through
 * SeatMapAdapter. The first bind creates the adapter and keeps that model. Later binds with the
 * same item count copy only the row images into the kept model and refresh; a different count
 * replaces the adapter. Item clicks are relayed to the listener given through onMapItemClick,
 * which can be set before or after binding.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.android.R;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.models.seatMap.MapItem;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.RowViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapItemViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.AndroidUtils;

import java.util.List;

public class SeatMapView extends RecyclerView {

    private OnMapItemClickListener onMapItemListener;
    private SeatMapAdapter adapter;
    private SeatMapViewModel seatMapViewModel;
    private SeatMapLayoutManager layoutManager;
    private OnMapItemClickListener onMapItemClickListener;

    public SeatMapView(Context context) {
        super(context);
        init();
    }

    public SeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void onMapItemClick(OnMapItemClickListener onMapItemClickListener) {
        this.onMapItemClickListener = onMapItemClickListener;
    }

    private void init() {
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The extra layout space is how many pixels beyond the visible area the list lays out
        // ahead of time. Any negative base value becomes 600 px.
        layoutManager = new SeatMapLayoutManager(getContext()) {
            @Override
            protected int getExtraLayoutSpace(State state) {
                // Fall back to a fixed extra space when none is reported
                int height = super.getExtraLayoutSpace(state);
                final int DEFAULT_VALUE = 600; //px
                if (height < 0) {
                    height = DEFAULT_VALUE;
                }
                return height;
            }
        };
        this.setLayoutManager(layoutManager);
        this.setBackgroundColor(getContext().getResources().getColor(R.color.plane_inside_background));
    }

    public void bind(SeatMapViewModel seatMapViewModel){
        // An update needs both an adapter and a stored model. The first call has neither and goes
        // to setNewAdapter.
        if (adapter != null && this.seatMapViewModel!=null) {
            updateInnerViewModel(this.seatMapViewModel, seatMapViewModel);
            adapter.notifyDataSetChanged();
        } else {
            // Clicks go through onMapItemClicked, so the listener is read at click time rather
            // than captured here.
            setNewAdapter(seatMapViewModel, this::onMapItemClicked);
        }
    }

    private void onMapItemClicked(MapItem mapItem) {
        if (onMapItemClickListener != null)
            onMapItemClickListener.onMapItemClick(mapItem);
    }

    void setNewAdapter(SeatMapViewModel seatMapViewModel, OnMapItemClickListener onMapItemListener) {
        this.seatMapViewModel = seatMapViewModel;
        adapter = new SeatMapAdapter(seatMapViewModel, onMapItemListener);
        this.setAdapter(adapter);
    }



    /**
     * Items are matched by index, and only pairs that are both rows get their images copied.
     * Everything else, including this.seatMapViewModel itself, stays the old model. Other changes
     * in a new model therefore show only when its item count differs.
     */
    private void updateInnerViewModel(SeatMapViewModel oldSeatMapViewModel, SeatMapViewModel newSeatMapViewModel) {
        List<SeatMapItemViewModel> oldItems = oldSeatMapViewModel.getSeatMapItemViewModels();
        List<SeatMapItemViewModel> newItems = newSeatMapViewModel.getSeatMapItemViewModels();


        if (oldItems.size() != newItems.size()){
            setNewAdapter(newSeatMapViewModel, this::onMapItemClicked);
            return;
        }

        for (int i=0; i<oldItems.size(); i++) {
            SeatMapItemViewModel oldItem = oldItems.get(i);
            SeatMapItemViewModel newItem = newItems.get(i);
            if (oldItem instanceof RowViewModel && newItem instanceof RowViewModel) {
                RowViewModel oldRow = (RowViewModel) oldItem;
                oldRow.setRowImages(((RowViewModel) newItem).getRowImages());
            }
        }
    }


    /**
     * Needs a prior bind, because the adapter is created there. Without animation, the seat's item
     * is placed half the screen height minus 150 dp below the top. On a 1920 px screen at 3x
     * density that is 960 - 450 = 510 px.
     */
    public void scrollTo(Seat seat, boolean animate, int cabinWithHeader) {
        int seatIndex = adapter.getPositionOf(seat);
        if (animate == false) {
            int windowHeigth = getContext().getResources().getDisplayMetrics().heightPixels / 2;
            int offset = windowHeigth - AndroidUtils.dpToPx(150, getContext());
            layoutManager.scrollToPositionWithOffset(seatIndex, offset);
        } else {
            // For animated scrolls, positions after cabinWithHeader target the item five places
            // further down.
            if (seatIndex > cabinWithHeader) {
                seatIndex += 5;
            }
            layoutManager.smoothScrollToPosition(this, null, seatIndex);
        }
    }
}
