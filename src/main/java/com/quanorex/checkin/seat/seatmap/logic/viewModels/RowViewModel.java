/*
 * Describes one seat row for the seat map list. Its position flags (first, last, wing, first and
 * last wing row) are stored exactly as the caller passes them, and the two exit flags are read
 * from the row's outermost seats. Everything is fixed at construction except the row image list,
 * which can be replaced later.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels;

import com.quanorex.checkin.models.seatMap.Row;

import java.util.List;

public class RowViewModel implements SeatMapItemViewModel {

	private final boolean first;
	private final boolean last;
	private final boolean wing;
	private final boolean firstWing;
	private final boolean lastWing;
	private final boolean leftEmergencyExit;
	private final boolean rightEmergencyExit;
	private final Row row;
	/**
	 * Not final because setRowImages swaps the reference after construction; the list is stored as
	 * given here, with no copy made.
	 */
	private List<Integer> rowImages;


	public RowViewModel(Row row, List<Integer> rowImages, boolean first, boolean last,
	                    boolean wing, boolean firstWing, boolean lastWing) {
		this.row = row;
		this.first = first;
		this.last = last;
		this.wing = wing;
		this.firstWing = firstWing;
		this.lastWing = lastWing;
		// Exit flags come from the seats at index 0 and size() - 1. In a row with a single seat
		// both indexes are 0, so both flags come from that one seat.
		this.leftEmergencyExit = row.get(0).isEmergencyExit();
		this.rightEmergencyExit = row.get(row.size() - 1).isEmergencyExit();
		this.rowImages = rowImages;
	}

	public Row getRow() {
		return row;
	}


	public boolean isFirst() {
		return first;
	}

	public boolean isLast() {
		return last;
	}

	public boolean isWing() {
		return wing;
	}

	public boolean isFirstWing() {
		return firstWing;
	}

	public boolean isLastWing() {
		return lastWing;
	}

	public boolean isLeftEmergencyExit() {
		return leftEmergencyExit;
	}

	public boolean isRightEmergencyExit() {
		return rightEmergencyExit;
	}

	public List<Integer> getRowImages() {
		return rowImages;
	}

	public void setRowImages(List<Integer> rowImages) {
		this.rowImages = rowImages;
	}
}
