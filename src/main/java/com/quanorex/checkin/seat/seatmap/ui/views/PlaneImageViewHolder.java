/*
 * Wraps a PlaneImageView for RecyclerView and forwards bind to it.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapPlaneImageViewModel;

public class PlaneImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept with its own type so that bind can call PlaneImageView.bind without a cast.
     */
    private final PlaneImageView itemView;

    public PlaneImageViewHolder(PlaneImageView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(SeatMapPlaneImageViewModel imageViewModel) {
        itemView.bind(imageViewModel);
    }
}
