/*
 * Maps a city code to a drawable resource id, ignoring case. Each of the two methods checks the
 * same ten codes: one returns the full-screen transition image and the other returns the bottom
 * image. Any other code falls back to a generic drawable.
 */
package com.quanorex.booking.search.ui.helpers

import com.quanorex.android.R

import java.util.Locale

object TransitionImageFactory {

    @JvmStatic
    fun getImageFor(cityCode: String): Int {
        // Uppercasing with Locale.ROOT makes "bcn" or "Bcn" match "BCN" on any device locale,
        // where a Turkish locale, for example, would turn the "i" of "tci" into a dotted capital
        // and miss "TCI".
        when (cityCode.uppercase(Locale.ROOT)) {
            "AGP" -> return R.drawable.transition_agp
            "BCN" -> return R.drawable.transition_bcn
            "LON" -> return R.drawable.transition_lon
            "LPA" -> return R.drawable.transition_lpa
            "MAD" -> return R.drawable.transition_mad
            "NYC" -> return R.drawable.transition_nyc
            "PAR" -> return R.drawable.transition_par
            "PMI" -> return R.drawable.transition_pmi
            "ROM" -> return R.drawable.transition_rom
            "TCI" -> return R.drawable.transition_tci
        }
        // Reached for every code not listed above, including an empty string.
        return R.drawable.transition_generic
    }

    fun getBottomImageFor(cityCode: String): Int {
        when (cityCode.uppercase(Locale.ROOT)) {
            "AGP" -> return R.drawable.mmb_bottom_agp
            "BCN" -> return R.drawable.mmb_bottom_bcn
            "LON" -> return R.drawable.mmb_bottom_lon
            "LPA" -> return R.drawable.mmb_bottom_lpa
            "MAD" -> return R.drawable.mmb_bottom_mad
            "NYC" -> return R.drawable.mmb_bottom_nyc
            "PAR" -> return R.drawable.mmb_bottom_par
            "PMI" -> return R.drawable.mmb_bottom_pmi
            "ROM" -> return R.drawable.mmb_bottom_rom
            "TCI" -> return R.drawable.mmb_bottom_tci
        }
        return R.drawable.mmb_bottom_generic
    }
}
