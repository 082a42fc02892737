/*
 * Turns domain values into drawable resource IDs for the UI: fare-family conditions, carrier codes
 * or names, city codes and country codes. Each lookup is a single when expression that ends in a
 * fallback drawable, so an unknown, unmapped or null input never throws and still yields a generic
 * icon. The carrier and flag lookups lowercase their input and the city lookup uppercases it, so
 * matching ignores case but nothing else. The functions keep no state and may be called in any
 * order.
 */
package com.quanorex.android.common.common.utils

import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel

/**
 * Object with no fields, so every result depends only on the argument passed.
 */
object DrawableUtils {
    /**
     * Returns the icon for one fare condition. Several conditions share an icon: SEAT, SEAT_24 and
     * PREFERRED_SEAT give ic_seat, FAST_TRACK and FAST_LANE give ic_fast_track, and AVIOS and
     * AVIOS_PLUS give ic_avios. Because of the else branch, any Condition constant without its own
     * branch, including one added to the enum, still compiles and shows ic_info.
     */
    fun getFareConditionIcon(code: FareFamilyConditionModel.Condition): Int {
        return when (code) {
            FareFamilyConditionModel.Condition.HAND_BAGGAGE -> R.drawable.ic_cabin_baggage
            FareFamilyConditionModel.Condition.BAGGAGE -> R.drawable.ic_baggage_23
            FareFamilyConditionModel.Condition.CHANGE -> R.drawable.ic_change_dates
            FareFamilyConditionModel.Condition.REFUND -> R.drawable.ic_refund
            // Both seat variants resolve to the plain seat icon; only SEAT_XL has a distinct seat
            // image.
            FareFamilyConditionModel.Condition.SEAT, FareFamilyConditionModel.Condition.SEAT_24 -> R.drawable.ic_seat
            FareFamilyConditionModel.Condition.SEAT_XL -> R.drawable.ic_summary_seat_xl
            FareFamilyConditionModel.Condition.MEAL -> R.drawable.ic_summary_food
            FareFamilyConditionModel.Condition.BOARDING_CARD -> R.drawable.ic_boarding_card
            FareFamilyConditionModel.Condition.BOARDING_PRIORITY -> R.drawable.ic_boarding_priority
            FareFamilyConditionModel.Condition.FRONT_SEAT -> R.drawable.ic_front_seat
            FareFamilyConditionModel.Condition.FAST_TRACK -> R.drawable.ic_fast_track
            FareFamilyConditionModel.Condition.CHECK_IN_DESK -> R.drawable.ic_check_in_desk
            FareFamilyConditionModel.Condition.AIRPORT -> R.drawable.ic_bring_flight
            // Reuses the fast-track icon, so FAST_LANE and FAST_TRACK look identical on screen.
            FareFamilyConditionModel.Condition.FAST_LANE -> R.drawable.ic_fast_track
            FareFamilyConditionModel.Condition.AVIOS -> R.drawable.ic_avios
            FareFamilyConditionModel.Condition.VIP -> R.drawable.ic_sala_vip
            FareFamilyConditionModel.Condition.PREFERRED_SEAT -> R.drawable.ic_seat
            FareFamilyConditionModel.Condition.PRIOR_BAGGAGE -> R.drawable.ic_baggage_tracking_access
            FareFamilyConditionModel.Condition.AVIOS_PLUS -> R.drawable.ic_avios
            else -> R.drawable.ic_info
        }
    }


/**
 * Resolves a carrier logo from either a two-letter code or a full carrier name, since both kinds
 * of key sit in the same when. Only case is normalised: spaces, dots, slashes and any surrounding
 * whitespace must match exactly, or the generic logo is returned. Many keys reuse one logo; for
 * example "JJ" lowercases to "jj" and, like "4c", "m3", "pz" and "xl", yields ic_company_la.
 * Kotlin's lowercase() ignores the device locale, so the result does not change with the device
 * language.
 */
fun getCarrierLogoFromString(value: String?): Int {
        // A null value makes the subject null, which no string branch matches, so null reaches
        // else and gives ic_company_generic.
        return when (value?.lowercase()) {
            "iberia" -> R.drawable.ic_company_ib
            "vueling airlines" -> R.drawable.ic_company_vy
            "iberia express" -> R.drawable.ic_company_i2
            "aer lingus" -> R.drawable.ic_company_ei
            "binter" -> R.drawable.ic_company_nt
            "t.a.p. air portugal" -> R.drawable.ic_company_tp
            "avianca" -> R.drawable.ic_company_av
            "ukraine" -> R.drawable.ic_company_ps
            "jet airways" -> R.drawable.ic_company_9w
            "0i" -> R.drawable.ic_company_io
            "2w" -> R.drawable.ic_company_2w
            "3l" -> R.drawable.ic_company_3l
            "4c" -> R.drawable.ic_company_la
            "4m" -> R.drawable.ic_company_la
            "4o" -> R.drawable.ic_company_4o
            "4r" -> R.drawable.ic_company_rf
            "5i" -> R.drawable.ic_company_5i
            "5u" -> R.drawable.ic_company_5u
            "6v" -> R.drawable.ic_company_6v
            "9w" -> R.drawable.ic_company_9w
            "b6" -> R.drawable.ic_company_b6
            "aa" -> R.drawable.ic_company_aa
            "am" -> R.drawable.ic_company_am
            "ar" -> R.drawable.ic_company_ar
            "as" -> R.drawable.ic_company_as
            "at" -> R.drawable.ic_company_at
            "av" -> R.drawable.ic_company_av
            "ay" -> R.drawable.ic_company_ay
            "ba" -> R.drawable.ic_company_ba
            "bt" -> R.drawable.ic_company_bt
            "cm" -> R.drawable.ic_company_cm
            "e9" -> R.drawable.ic_company_e9
            "cx" -> R.drawable.ic_company_cx
            "eb" -> R.drawable.ic_company_eb
            "ec" -> R.drawable.ic_company_io
            "ei" -> R.drawable.ic_company_ei
            "fb" -> R.drawable.ic_company_fb
            "fj" -> R.drawable.ic_company_fj
            "gk" -> R.drawable.ic_company_gk
            "i0" -> R.drawable.ic_company_io
            "i2" -> R.drawable.ic_company_i2
            "ib" -> R.drawable.ic_iberia_logo
            "ig" -> R.drawable.ic_company_ig
            "io" -> R.drawable.ic_company_io
            "jj" -> R.drawable.ic_company_la
            "jl" -> R.drawable.ic_company_jl
            "km" -> R.drawable.ic_company_km
            "m3" -> R.drawable.ic_company_la
            "la" -> R.drawable.ic_company_la
            "lg" -> R.drawable.ic_company_lg
            "ll" -> R.drawable.ic_company_io
            "lp" -> R.drawable.ic_company_la
            "lr" -> R.drawable.ic_company_lr
            "lv" -> R.drawable.ic_company_io
            "lx" -> R.drawable.ic_company_lx
            "ly" -> R.drawable.ic_company_ly
            "ma" -> R.drawable.ic_company_ma
            "mh" -> R.drawable.ic_company_mh
            "o0" -> R.drawable.ic_company_io
            "o1" -> R.drawable.ic_company_io
            "ms" -> R.drawable.ic_company_ms
            "mx" -> R.drawable.ic_company_mx
            "p6" -> R.drawable.ic_company_p6
            "nt" -> R.drawable.ic_company_nt
            "nz" -> R.drawable.ic_company_nz
            "ob" -> R.drawable.ic_company_ob
            "ok" -> R.drawable.ic_company_ok
            "ps" -> R.drawable.ic_company_ps
            "pz" -> R.drawable.ic_company_la
            "qf" -> R.drawable.ic_company_qf
            "qr" -> R.drawable.ic_company_qr
            "s7" -> R.drawable.ic_company_s7
            "rb" -> R.drawable.ic_company_rb
            "rj" -> R.drawable.ic_company_rj
            "ro" -> R.drawable.ic_company_ro
            "sn" -> R.drawable.ic_company_sn
            "sn brussels" -> R.drawable.ic_company_sn
            "ta" -> R.drawable.ic_company_ta
            "tp" -> R.drawable.ic_company_tp
            "uc" -> R.drawable.ic_company_la
            "ul" -> R.drawable.ic_company_ul
            "us" -> R.drawable.ic_company_us
            "vb" -> R.drawable.ic_company_vb
            "vy" -> R.drawable.ic_company_vy
            "wf" -> R.drawable.ic_company_wf
            "y4" -> R.drawable.ic_company_y4
            "wy" -> R.drawable.ic_company_wy
            "xl" -> R.drawable.ic_company_la
            "xx" -> R.drawable.ic_company_xx
            "yw" -> R.drawable.ic_company_yw
            "zp" -> R.drawable.ic_company_zp
            "lot" -> R.drawable.ic_company_lot
            "copa" -> R.drawable.ic_company_cm
            "taca" -> R.drawable.ic_company_ta
            "el al" -> R.drawable.ic_company_ly
            "lacsa" -> R.drawable.ic_company_lr
            "swiss" -> R.drawable.ic_company_lx
            "tarom" -> R.drawable.ic_company_ro
            "british airways" -> R.drawable.ic_company_ba
            "american airlines", -> R.drawable.ic_company_aa
            "bulgaria air" -> R.drawable.ic_company_fb
            "meridiana" -> R.drawable.ic_company_ig
            "csa/czech airlines" -> R.drawable.ic_company_ok
            else -> R.drawable.ic_company_generic
        }
    }


/**
 * Picks the bottom banner image for a three-letter city code. The code is uppercased first, so
 * "mad" becomes "MAD" and returns mmb_bottom_mad; any code without its own image, including an
 * empty string, gets mmb_bottom_generic. Unlike the other lookups, the parameter is non-null, so
 * callers must deal with null themselves.
 */
fun getBottomImageFor(cityCode: String): Int {
        // uppercase() is locale-independent, so codes match the same way on every device language.
        return when (cityCode.uppercase()) {
            "BCN" -> R.drawable.mmb_bottom_bcn
            "MAD" -> R.drawable.mmb_bottom_mad
            "NYC" -> R.drawable.mmb_bottom_nyc
            "PAR" -> R.drawable.mmb_bottom_par
            "ROM" -> R.drawable.mmb_bottom_rom
            "LON" -> R.drawable.mmb_bottom_lon
            "TCI" -> R.drawable.mmb_bottom_tci
            "LPA" -> R.drawable.mmb_bottom_lpa
            "PMI" -> R.drawable.mmb_bottom_pmi
            "AGP" -> R.drawable.mmb_bottom_agp
            else -> R.drawable.mmb_bottom_generic
        }
    }

/**
 * Maps a two-letter country code to its flag, lowercasing first, so "ES" becomes "es" and returns
 * ic_flag_es; null or an unlisted code gives ic_flag_undefined. Keys such as "mx", "ar" and "ma"
 * also appear in getCarrierLogoFromString, where they give carrier logos, so callers must pick the
 * lookup that fits the kind of value they hold.
 */
fun getCountryFlagCode(code: String?): Int {
        return when (code?.lowercase()) {
            "es" -> R.drawable.ic_flag_es
            "gb" -> R.drawable.ic_flag_gb
            "pe" -> R.drawable.ic_flag_pe
            "fr" -> R.drawable.ic_flag_fr
            "br" -> R.drawable.ic_flag_br
            "ma" -> R.drawable.ic_flag_ma
            "co" -> R.drawable.ic_flag_co
            "nl" -> R.drawable.ic_flag_nl
            "mx" -> R.drawable.ic_flag_mx
            "it" -> R.drawable.ic_flag_it
            "de" -> R.drawable.ic_flag_de
            "se" -> R.drawable.ic_flag_se
            "cr" -> R.drawable.ic_flag_cr
            "ec" -> R.drawable.ic_flag_ec
            "uy" -> R.drawable.ic_flag_uy
            "pt" -> R.drawable.ic_flag_pt
            "be" -> R.drawable.ic_flag_be
            "cl" -> R.drawable.ic_flag_cl
            "ar" -> R.drawable.ic_flag_ar
            "us" -> R.drawable.ic_flag_us
            "ch" -> R.drawable.ic_flag_ch

            else -> R.drawable.ic_flag_undefined
        }
    }
}
