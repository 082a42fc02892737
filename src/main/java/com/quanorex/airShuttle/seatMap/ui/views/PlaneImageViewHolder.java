/*
 * Holds a PlaneImageView for the seat map list, keeping a typed reference so that bind can pass
 * the view model straight to the view without a cast.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapPlaneImageViewModel;

public class PlaneImageViewHolder extends RecyclerView.ViewHolder {

  private final PlaneImageView itemView;

  public PlaneImageViewHolder(PlaneImageView itemView) {
    super(itemView);
    this.itemView = itemView;
  }

  public void bind(SeatMapPlaneImageViewModel imageViewModel) {
    itemView.bind(imageViewModel);
  }
}
