/*
 * Describes a plane head or tail image item that spans a given number of seat columns.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels;

public class SeatMapPlaneImageViewModel implements SeatMapItemViewModel {

	public static String HEAD = "HEAD";
	public static String TAIL = "TAIL";

	private final String type;
	private final int numberOfColumns;

	public SeatMapPlaneImageViewModel(String type, int numberOfColumns) {
		this.type = type;
		this.numberOfColumns = numberOfColumns;
	}

	public String getType() {
		return type;
	}

	public boolean isHead() {
		// A null type makes both checks throw NullPointerException, and any string other than the
		// two constants makes both return false.
		return type.equals(HEAD);
	}

	public boolean isTail() {
		return type.equals(TAIL);
	}

	public int getNumberOfColumns() {
		return numberOfColumns;
	}
}
