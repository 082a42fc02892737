/*
 * Maps a city code to a drawable resource id for a destination card. Listed codes always get their
 * own image. Any other code gets one of three default images in turn, driven by a counter held in
 * this singleton and shared by every caller.
 */
package com.quanorex.android.presentation.screens.home.mapper

object ImageRotator {
    /**
     * Holds the last default index used, always 1 to 3. Starting at 1 means the first unlisted
     * code gets default 2, then 3, then 1: (3 % 3) + 1 = 1.
     */
    private var rotator: Int = 1
    /**
     * The same unlisted code can return different images on successive calls.
     */
    fun getImage(cityCode: String): Int {
        return when (cityCode) {
            "AGP" -> com.quanorex.android.common.common.R.drawable.img_xl_agp // Málaga
            "BCN" -> com.quanorex.android.common.common.R.drawable.img_xl_bcn // Barcelona
            "PAR" -> com.quanorex.android.common.common.R.drawable.img_xl_par // París
            "LON" -> com.quanorex.android.common.common.R.drawable.img_xl_lon // Londres
            "PMI" -> com.quanorex.android.common.common.R.drawable.img_xl_pmi // Mallorca
            "NYC" -> com.quanorex.android.common.common.R.drawable.img_xl_nyc // Nueva York
            "SVQ" -> com.quanorex.android.common.common.R.drawable.img_xl_svq // Sevilla
            "MAH" -> com.quanorex.android.common.common.R.drawable.img_xl_mah // Menorca
            "LPA" -> com.quanorex.android.common.common.R.drawable.img_xl_lpa // Las Palmas
            "FUE" -> com.quanorex.android.common.common.R.drawable.img_xl_fue // Fuerteventura
            "BUE" -> com.quanorex.android.common.common.R.drawable.img_xl_bue // Buenos aires
            "TCI" -> com.quanorex.android.common.common.R.drawable.img_xl_tci // Tenerife Norte
            "SDQ" -> com.quanorex.android.common.common.R.drawable.img_xl_sdq // Santo Domingo
            "MAD" -> com.quanorex.android.common.common.R.drawable.img_xl_mad // Madrid
            "MLN" -> com.quanorex.android.common.common.R.drawable.img_xl_mln // Melilla
            else -> {
                // Cycle through the three default images for unknown cities
                rotator = (rotator % 3) + 1
                // Because the counter stays within 1 to 3, the else branch covers only 3.
                when (rotator) {
                    1 -> com.quanorex.android.common.common.R.drawable.img_xl_default_1
                    2 -> com.quanorex.android.common.common.R.drawable.img_xl_default_2
                    else -> com.quanorex.android.common.common.R.drawable.img_xl_default_3
                }
            }
        }
    }
}
