/*
 * Holds one seat-map row with the flags needed to draw it: its position among the rows, its
 * position within a wing span, the exit state of its two outer seats, and a list of image ids.
 * Every value is fixed at construction except the image list, which a setter can replace.
 */
package com.quanorex.airShuttle.seatMap.viewModels;

import com.quanorex.checkin.models.seatMap.Row;

import java.util.List;

public class RowViewModel implements SeatMapItemViewModel {
    private final Row row;
    private final boolean first;
    private final boolean last;
    private final boolean wing;
    private final boolean firstWing;
    private final boolean lastWing;
    private final boolean leftEmergencyExit;
    private final boolean rightEmergencyExit;
    /**
     * Not final, so setRowImages can swap it after construction. The list is kept by reference, so
     * later changes by the caller show through.
     */
    private List<Integer> rowImages;

    public RowViewModel(Row row, List<Integer> rowImages, boolean first, boolean last, boolean wing, boolean firstWing, boolean lastWing) {
        this.row = row;
        this.first = first;
        this.last = last;
        this.wing = wing;
        this.firstWing = firstWing;
        this.lastWing = lastWing;
        // The edge seats are read once, here. With a one-seat row, both flags come from the same
        // seat.
        this.leftEmergencyExit = row.get(0).isEmergencyExit();
        this.rightEmergencyExit = row.get(row.size() - 1).isEmergencyExit();
        this.rowImages = rowImages;
    }

    public List<Integer> getRowImages() {
        return rowImages;
    }

    public void setRowImages(List<Integer> rowImages) {
        this.rowImages = rowImages;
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

    public Row getRow() {
        return row;
    }

    public boolean isLeftEmergencyExit() {
        return leftEmergencyExit;
    }

    public boolean isRightEmergencyExit() {
        return rightEmergencyExit;
    }
}
