/*
 * Feeds the seat map list from one flat list of item view models, each of which is a seat row, an
 * unavailable cabin or a plane image. getItemViewType picks a type constant from the item's class.
 * onCreateViewHolder builds the matching view, and onBindViewHolder casts the holder and item back
 * to that same pair. Row views get the column count and the click listener when they are created,
 * not when they are bound. getPositionOf maps a seat to the index of the row holding it, for
 * scrolling.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.airShuttle.seatMap.viewModels.RowViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapItemViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapPlaneImageViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapUnavailableCabinViewModel;
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapViewModel;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.ui.listeners.OnMapItemClickListener;
import com.quanorex.core.utils.Lists;

import java.util.List;

public class SeatMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These three constants are the only view types that onCreateViewHolder and onBindViewHolder
   * handle, so a new item class needs a constant and a case in all three methods.
   */
  private final int ROW                = 1;
  private final int UNAVAILABLE_CABIN  = 2;
  private final int PLANE_IMAGE        = 3;

  private final SeatMapViewModel   seatMapViewModel;
  private       List<SeatMapItemViewModel> seatMapItemViewModels;

  private final OnMapItemClickListener onMapItemClickListener;

  public SeatMapAdapter(SeatMapViewModel seatMapViewModel, OnMapItemClickListener onMapItemClickListener) {
    this.seatMapViewModel = seatMapViewModel;
    // The list reference is read once here; count, type lookup and binding all use this reference.
    this.seatMapItemViewModels = seatMapViewModel.getSeatMapItemViewModels();
    this.onMapItemClickListener = onMapItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    Context context = parent.getContext();

    switch (viewType) {
      case ROW:
        // Each row view is sized for the plane-wide column count, so every row has the same number
        // of slots.
        SeatRowView seatRow = new SeatRowView(context, seatMapViewModel.getNumberOfColumns());
        // The listener is attached once per created view; recycled rows keep it across binds.
        seatRow.setOnMapItemClickListener(onMapItemClickListener);
        return new SeatRowViewHolder(seatRow);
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
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The holder's view type decides the cast, so the item at this position must be of the class
    // that getItemViewType mapped to that type.
    switch (viewHolder.getItemViewType()) {
      case ROW:
        SeatRowViewHolder seatRowViewHolder = (SeatRowViewHolder) viewHolder;
        seatRowViewHolder.bind((RowViewModel) seatMapItemViewModels.get(position));
        break;
      case UNAVAILABLE_CABIN:
        UnavailableCabinViewHolder unavailableCabinViewHolder = (UnavailableCabinViewHolder) viewHolder;
        unavailableCabinViewHolder.bind((SeatMapUnavailableCabinViewModel) seatMapItemViewModels.get(position));
        break;
      case PLANE_IMAGE:
        PlaneImageViewHolder planeImageViewHolder = (PlaneImageViewHolder) viewHolder;
        planeImageViewHolder.bind((SeatMapPlaneImageViewModel) seatMapItemViewModels.get(position));
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Classes are checked in this order, and an item of none of the three classes gets -1.
    SeatMapItemViewModel viewModel = seatMapItemViewModels.get(position);
    if (viewModel instanceof RowViewModel) {
      return ROW;
    }
    if (viewModel instanceof SeatMapUnavailableCabinViewModel) {
      return UNAVAILABLE_CABIN;
    }
    if (viewModel instanceof SeatMapPlaneImageViewModel) {
      return PLANE_IMAGE;
    }
    return -1;
  }

  @Override
  public int getItemCount() {
    return seatMapItemViewModels.size();
  }

  public int getPositionOf(Seat seat) {
    // Finds the first row whose Row contains the seat; items of the other two classes never match.
    SeatMapItemViewModel seatMapItemViewModel = Lists.find(seatMapItemViewModels, seatMapItem -> {
      if (seatMapItem instanceof RowViewModel) {
        if (((RowViewModel) seatMapItem).getRow().containsSeat(seat)) {
          return true;
        }
        return false;
      }
      return false;
    });
    // indexOf gives -1 when the found item is not in the list, and
    // SeatMapLayoutManager.smoothScrollToPosition ignores -1.
    return seatMapItemViewModels.indexOf(seatMapItemViewModel);
  }
}
