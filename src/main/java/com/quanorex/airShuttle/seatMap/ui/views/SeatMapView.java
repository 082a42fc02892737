/*
 * Shows a seat map as a vertical RecyclerView list, set up once in init and fed by bind. The first
 * bind builds a SeatMapAdapter over the given SeatMapViewModel. Later binds either copy row images
 * into the held view model and refresh, or build a new adapter when the item count changes. Item
 * clicks from the adapter go through onMapItemClicked to the listener set with onMapItemClick,
 * which is read at click time. scrollTo needs an adapter, so bind must run before it.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.airShuttle.seatMap.viewModels.RowViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapItemViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapViewModel;
import com.quanorex.android.R;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.models.seatMap.MapItem;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.AndroidUtils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SeatMapView extends RecyclerView {

    private SeatMapAdapter adapter;
    private SeatMapViewModel seatMapViewModel;
    /**
     * Read on each click, so it may be set before or after bind; while it is null, clicks are
     * dropped.
     */
    private OnMapItemClickListener onMapItemClickListener;
    private SeatMapLayoutManager layoutManager;

    @Nullable private OnMapItemClickListener onMapItemListener;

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
        setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The layout manager is kept in a field because scrollTo drives it directly.
        setLayoutManager(layoutManager = new SeatMapLayoutManager(getContext()) {
            @Override
            protected int getExtraLayoutSpace(State state) {
                int extraLayoutSpace = super.getExtraLayoutSpace(state);
                // A negative value from the parent is replaced with 600, while zero or positive
                // values pass through unchanged.
                return extraLayoutSpace < 0 ? 600 : extraLayoutSpace;
            }
        });
        setBackgroundColor(getContext().getResources().getColor(R.color.plane_inside_background));
    }

    public void bind(SeatMapViewModel seatMapViewModel) {
        // Both fields are set only by setNewAdapter, so this tells whether a first bind has
        // already happened.
        if (adapter != null && this.seatMapViewModel != null) {
            // When the item counts match, the new view model itself is not kept: only its row
            // images are copied into the held one.
            updateInnerViewModel(this.seatMapViewModel, seatMapViewModel);
            adapter.notifyDataSetChanged();
        }
        else {
            setNewAdapter(seatMapViewModel, this::onMapItemClicked);
        }
    }

    private void onMapItemClicked(MapItem mapItem) {
        if (onMapItemClickListener != null) {
            onMapItemClickListener.onMapItemClick(mapItem);
        }
    }

    void setNewAdapter(SeatMapViewModel seatMapViewModel, OnMapItemClickListener onMapItemListener) {
        this.seatMapViewModel = seatMapViewModel;
        this.adapter = new SeatMapAdapter(seatMapViewModel, onMapItemListener);
        setAdapter(adapter);
    }

    private void updateInnerViewModel(
            SeatMapViewModel oldViewModel,
            SeatMapViewModel newViewModel) {
        List<SeatMapItemViewModel> oldItems = oldViewModel.getSeatMapItemViewModels();
        List<SeatMapItemViewModel> newItems = newViewModel.getSeatMapItemViewModels();
        // A count change, for example 10 items before and 12 now, replaces the adapter and skips
        // the in-place copy; bind then refreshes that new adapter.
        if (oldItems.size() != newItems.size()) {
            setNewAdapter(newViewModel, this::onMapItemClicked);
            return;
        }

        for (int i = 0; i < oldItems.size(); i++) {
            SeatMapItemViewModel oldItem = oldItems.get(i);
            SeatMapItemViewModel newItem = newItems.get(i);
            // Items are paired by index, and pairs where either side is not a RowViewModel are
            // left as they are.
            boolean sameClass = oldItem instanceof RowViewModel && newItem instanceof RowViewModel;
            if (sameClass) {
                ((RowViewModel) oldItem).setRowImages(((RowViewModel) newItem).getRowImages());
            }
        }
    }

    /**
     * @param map               Seat to scroll to.
     * @param animated          Whether scrolling should be animated or not.
     * @param selectedCabinSize Size for selected cabin.
     */
    public void scrollTo(Seat map, boolean animated, int selectedCabinSize) {
        // Throws a NullPointerException if bind has not run yet, because adapter is still null.
        int row = adapter.getPositionOf(map);
        if (!animated) {
            // The offset is half the screen height minus 150 dp; at 1920 px high and density 3
            // that is 960 - 450 = 510 px from the top.
            int offset = getContext().getResources().getDisplayMetrics().heightPixels / 2
                    - AndroidUtils.dpToPx(150, getContext());
            layoutManager.scrollToPositionWithOffset(row, offset);
        } else {
            // Past the selected cabin size the target moves five positions further, so row 20 with
            // size 12 scrolls to 25.
            if (row > selectedCabinSize) {
                row += 5;
            }
            layoutManager.smoothScrollToPosition(this, null, row);
        }
    }


}
