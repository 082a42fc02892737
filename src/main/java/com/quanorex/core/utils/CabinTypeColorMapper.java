/*
 * Maps a one-letter cabin code to a colour resource id, and picks a foreground colour id to pair
 * with a given background id.
 */
package com.quanorex.core.utils;

import com.quanorex.android.R;

import javax.inject.Inject;

public class CabinTypeColorMapper {

  @Inject
  public CabinTypeColorMapper() {
  }

  /**
   * Codes R and E give the economy colour, B and F business, and any other code premium; a null
   * code throws.
   */
  public int getColorForCabin(String cabinCode) {
    if (cabinCode.equals("R") || cabinCode.equals("E")) return R.color.cabin_economy;
    if (cabinCode.equals("B") || cabinCode.equals("F")) return R.color.cabin_business;
    return R.color.cabin_premium;
  }

  /**
   * Compares resource ids, not colour values: only the premium id gets black, every other id gets
   * white.
   */
  public static int getForegroundColorFor(int backgroundColor) {
    if (backgroundColor == R.color.cabin_premium) return R.color.iberia_black;
    return R.color.iberia_white;
  }
}
