/*
 * Feeds a RecyclerView with the seat map's items, taking the item list and the column count from
 * one SeatMapViewModel. getItemViewType maps each item's class to a view type. onCreateViewHolder
 * builds the matching view and holder, and onBindViewHolder casts the item at the same position to
 * that class. getPositionOf lets callers find the position of the row that holds a seat, for
 * scrolling.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.RowViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapItemViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapPlaneImageViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapUnavailableCabinViewModel;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.Lists;

import java.util.List;

public class SeatMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in both create and bind; the three
     * values must stay distinct.
     */
    private final int ROW = 1;
    private final int UNAVAILABLE_CABIN = 2;
    private final int PLANE_IMAGE = 3;
    private final SeatMapViewModel seatMapViewModel;
    /**
     * The list reference is fetched once in the constructor and is not read from the view model
     * again afterwards.
     */
    private List<SeatMapItemViewModel> seatMapItemViewModels;

    private final OnMapItemClickListener onMapItemClickListener;

    public SeatMapAdapter(SeatMapViewModel seatMapViewModel,
                          OnMapItemClickListener onMapItemClickListener) {
        this.seatMapViewModel = seatMapViewModel;
        this.seatMapItemViewModels = seatMapViewModel.getSeatMapItemViewModels();
        this.onMapItemClickListener = onMapItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        switch (viewType) {
            case ROW:
                // Each row view is built for the map's column count, and all rows share the one
                // click listener.
                SeatRowView seatRowView = new SeatRowView(context,
                        seatMapViewModel.getNumberOfColumns());
                seatRowView.setOnMapItemClickListener(onMapItemClickListener);
                return new SeatRowViewHolder(seatRowView);
            case UNAVAILABLE_CABIN:
                UnavailableCabinView unavailableCabinView = new UnavailableCabinView(context);
                return new UnavailableCabinViewHolder(unavailableCabinView);
            case PLANE_IMAGE:
                PlaneImageView planeImageView = new PlaneImageView(context);
                return new PlaneImageViewHolder(planeImageView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            // These casts hold because getItemViewType chose this holder's type from the class of
            // the item at the same position.
            case ROW:
                ((SeatRowViewHolder) holder).bind((RowViewModel) seatMapItemViewModels.get(
                        position));
                return;
            case UNAVAILABLE_CABIN:
                ((UnavailableCabinViewHolder) holder).bind(
                        (SeatMapUnavailableCabinViewModel) seatMapItemViewModels.get(position));
                return;
            case PLANE_IMAGE:
                ((PlaneImageViewHolder) holder).bind(
                        (SeatMapPlaneImageViewModel) seatMapItemViewModels.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        final SeatMapItemViewModel itemViewModel = seatMapItemViewModels.get(position);
        if (itemViewModel instanceof RowViewModel) {
            return ROW;
        } else if (itemViewModel instanceof SeatMapUnavailableCabinViewModel) {
            return UNAVAILABLE_CABIN;
        } else if (itemViewModel instanceof SeatMapPlaneImageViewModel){
            return PLANE_IMAGE;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The item count equals the list size, so every position maps to exactly one view model.
        return seatMapItemViewModels.size();
    }

    public int getPositionOf(Seat seat) {
        // Gives the index of the first RowViewModel whose row contains the seat; for a list of
        // plane head, row 1, row 2, a seat in row 2 gives 2. SeatMapLayoutManager ignores a
        // position of -1.
        final SeatMapItemViewModel itemViewModel = Lists.find(seatMapItemViewModels, item -> {
            if (item instanceof RowViewModel
                    && ((RowViewModel) item).getRow().containsSeat(seat)) {
                return true;
            }
            return false;
        });
        int position = seatMapItemViewModels.indexOf(itemViewModel);
        return position;
    }
}
