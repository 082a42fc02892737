/*
 * Wraps an UnavailableCabinView as a RecyclerView holder and hands it each
 * SeatMapUnavailableCabinViewModel on bind, keeping the view in a typed field so no cast is
 * needed.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapUnavailableCabinViewModel;

public class UnavailableCabinViewHolder extends RecyclerView.ViewHolder {

    private final UnavailableCabinView itemView;

    public UnavailableCabinViewHolder(UnavailableCabinView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(SeatMapUnavailableCabinViewModel cabin) {
        itemView.bind(cabin);
    }
}
