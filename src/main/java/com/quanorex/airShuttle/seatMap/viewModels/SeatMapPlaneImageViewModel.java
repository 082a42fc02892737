/*
 * Describes a plane image item by its type string and a column count.
 */
package com.quanorex.airShuttle.seatMap.viewModels;

public class SeatMapPlaneImageViewModel implements SeatMapItemViewModel {

    public static String HEAD = "HEAD";
    public static String TAIL = "TAIL";

    private final String type;
    private final int numberOfColumns;

    public SeatMapPlaneImageViewModel(final String type, final int numberOfColumns) {
        this.type = type;
        this.numberOfColumns = numberOfColumns;
    }

    public String getType() {
        return type;
    }

    /**
     * The comparison is exact and case-sensitive, so a type of "head", or any other string, makes
     * both isHead and isTail false. A null type throws here.
     */
    public boolean isHead() {
        return type.equals(HEAD);
    }

    public boolean isTail() {
        return type.equals(TAIL);
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }
}
