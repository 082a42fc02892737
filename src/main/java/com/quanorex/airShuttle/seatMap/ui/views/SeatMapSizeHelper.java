/*
 * Static sizing rules for the seat map. The plane width is a percentage of the display width: ten
 * percent per seat column, clamped between 70 and 95 percent. The side margins and row height are
 * derived from that width. Other views call these methods with the view model's column count and
 * their own context.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;

public class SeatMapSizeHelper {

  /**
   * Upper bound, in percent of the display width, for the plane.
   */
  public static int       MAX_PLANE_WIDTH     = 95;
  /**
   * Lower bound, in percent of the display width, for the plane.
   */
  public static int       MIN_PLANE_WIDTH     = 70;
  public static int       ROW_LEFT_MARGIN     = 25;
  public static int       ROW_RIGHT_MARGIN    = 25;
  public static int       TOP_CABIN_MARGIN    = 10;
  public static int       BOTTOM_CABIN_MARGIN = 10;


  public static int getPlaneWidth(int numberOfColumns, Context context) {
    int maxWidth = numberOfColumns * 10; //percentage of the display width

    if (maxWidth <= MAX_PLANE_WIDTH && maxWidth >= MIN_PLANE_WIDTH) {
      // Integer division runs first, so the result is a whole multiple of the truncated hundredth:
      // 1080 px and 8 columns give 10 * 80 = 800.
      return getDisplayWidth(context) / 100 * maxWidth;
    } else if (maxWidth > MAX_PLANE_WIDTH) {
      // Example: 10 columns give 100 percent, which is clamped to 95, so 1080 px gives 10 * 95 =
      // 950.
      return getDisplayWidth(context) / 100 * MAX_PLANE_WIDTH;
    } else {
      // Example: 6 columns give 60 percent, which is raised to 70, so 1080 px gives 10 * 70 = 700.
      return getDisplayWidth(context) / 100 * MIN_PLANE_WIDTH;
    }
  }

  public static int getDisplayWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getRowHeight(int numberOfColumns, int rowWidth) {
    // Truncating division, for example 800 / 8 = 100; a zero column count throws
    // ArithmeticException.
    return rowWidth / numberOfColumns;
  }

  public static int getRightAndLeftMargins(int planeWidth, Context context) {
    // Half of the unused display width, for example (1080 - 800) / 2 = 140; an odd difference
    // loses one pixel to truncation.
    return (getDisplayWidth(context) - planeWidth) / 2;
  }

}
