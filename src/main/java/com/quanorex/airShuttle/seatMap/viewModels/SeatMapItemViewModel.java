/*
 * Empty marker type that lets rows, plane images and unavailable cabins share one list.
 */
package com.quanorex.airShuttle.seatMap.viewModels;

public interface SeatMapItemViewModel {
}
