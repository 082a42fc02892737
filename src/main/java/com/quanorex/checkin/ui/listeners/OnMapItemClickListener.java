/*
 * Callback receiving the MapItem that was clicked in the seat map.
 */
package com.quanorex.checkin.ui.listeners;

import com.quanorex.checkin.models.seatMap.MapItem;

public interface OnMapItemClickListener {
	void onMapItemClick(MapItem seatObject);
}
