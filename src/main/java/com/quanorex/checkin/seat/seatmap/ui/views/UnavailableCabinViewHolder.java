package com.quanorex.checkin.seat.seatmap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapUnavailableCabinViewModel;

/**
 * Cabin view holder is used to show place for each cabin in Seat Map recycle view.
 */

public class UnavailableCabinViewHolder extends RecyclerView.ViewHolder {

    /**
     * A typed reference, so bind can pass the cabin model without casting the generic itemView.
     */
    private final UnavailableCabinView itemView;

    public UnavailableCabinViewHolder(UnavailableCabinView view) {
        super(view);
        itemView = view;
    }

    public void bind(SeatMapUnavailableCabinViewModel cabin) {
        itemView.bind(cabin);
    }
}
