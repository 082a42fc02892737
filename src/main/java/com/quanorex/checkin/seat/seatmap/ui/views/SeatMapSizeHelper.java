/*
 * Static sizing rules shared by row and cabin views: the widest row sets the plane's share of the
 * screen width, and the plane is centered with equal margins.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;

public class SeatMapSizeHelper {

    public static int MAX_PLANE_WIDTH = 95;
    public static int MIN_PLANE_WIDTH = 70;

    public static int getRightAndLeftMargins(int planeDesiredWidth, Context context) {
        int screenWidth = getDisplayWidth(context);
        return (screenWidth - planeDesiredWidth) / 2;
    }

    public static int getPlaneWidth(int maxRowLength, Context context) {
        int percent;
        int planeRelativeSize = maxRowLength * 10;
        if (planeRelativeSize > MAX_PLANE_WIDTH) {
            percent = MAX_PLANE_WIDTH;
        } else if (planeRelativeSize < MIN_PLANE_WIDTH) {
            percent = MIN_PLANE_WIDTH;
        } else {
            percent = planeRelativeSize;
        }

        // Example on a 1080 px screen with 8-seat rows: 8 * 10 = 80 percent, then 1080 / 100 = 10
        // and 10 * 80 = 800 px. The margins are 140 px each and the row height is 100 px.
        return getDisplayWidth(context) / 100 * percent;
    }


    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRowHeight(int rowLength, int planeWidth) {
        return planeWidth / rowLength;
    }

    public static int BOTTOM_CABIN_MARGIN = 10;
    public static int TOP_CABIN_MARGIN = 10;
    public static int ROW_LEFT_MARGIN = 25;
    public static int ROW_RIGHT_MARGIN = 25;
}
