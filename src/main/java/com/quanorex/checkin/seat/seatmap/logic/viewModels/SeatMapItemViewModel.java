package com.quanorex.checkin.seat.seatmap.logic.viewModels;

/**
 * Empty marker interface that lets rows, plane images and unavailable cabins share one seat map
 * list.
 */
public interface SeatMapItemViewModel {}
