/*
 * Keeps the row view with its concrete type, so bind can forward the RowViewModel to
 * SeatRowView.bind without a cast.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.checkin.seat.seatmap.logic.viewModels.RowViewModel;

/**
 * Basic view holder for seat map rows
 */

public class SeatRowViewHolder extends RecyclerView.ViewHolder {

    private final SeatRowView itemView;

    public SeatRowViewHolder(SeatRowView view) {
        super(view);
        itemView = view;
    }

    public void bind(RowViewModel rowViewModel) {
        itemView.bind(rowViewModel);
    }

}
