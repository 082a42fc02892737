/*
 * Wraps a SeatRowView as a RecyclerView holder and keeps it in a typed field, so bind can pass a
 * RowViewModel straight to it without a cast.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.airShuttle.seatMap.viewModels.RowViewModel;

public class SeatRowViewHolder extends RecyclerView.ViewHolder {

    private final SeatRowView itemView;

    public SeatRowViewHolder(SeatRowView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(RowViewModel rowViewModel) {
        itemView.bind(rowViewModel);
    }
}
