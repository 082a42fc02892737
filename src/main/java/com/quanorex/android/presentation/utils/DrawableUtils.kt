/*
 * Maps domain values to drawable resource IDs: fare-condition types to icons, carrier strings to
 * logos and city codes to bottom images. The three functions are independent `when` lookups with
 * no shared state. Each one ends in a fallback drawable, so a caller always gets a usable resource
 * ID and never null or an exception.
 */
package com.quanorex.android.presentation.utils

import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.presentation.R
import java.util.Locale

object DrawableUtils {
    /**
     * Returns the icon for one fare-family condition. Each listed Condition has its own drawable,
     * and any other Condition value falls to the generic ic_info icon.
     */
    fun getFareConditionIcon(code: FareFamilyConditionModel.Condition): Int =
        when (code) {
            FareFamilyConditionModel.Condition.HANDBAGGAGE -> R.drawable.ic_cabin_baggage
            FareFamilyConditionModel.Condition.BAGGAGE -> R.drawable.ic_baggage_23
            FareFamilyConditionModel.Condition.CHANGE -> R.drawable.ic_change_dates
            FareFamilyConditionModel.Condition.REFUND -> R.drawable.ic_refund
            FareFamilyConditionModel.Condition.SEAT -> R.drawable.ic_seat
            FareFamilyConditionModel.Condition.SEAT_XL -> R.drawable.ic_summary_seat_xl
            FareFamilyConditionModel.Condition.MEAL -> R.drawable.ic_summary_food
            FareFamilyConditionModel.Condition.BOARDING_CARD -> R.drawable.ic_boarding_card
            FareFamilyConditionModel.Condition.BOARDING_PRIORITY -> R.drawable.ic_boarding_priority
            FareFamilyConditionModel.Condition.FRONT_SEAT -> R.drawable.ic_front_seat
            else -> R.drawable.ic_info
        }

    /**
     * Accepts either a short code or a full name, in any case, because the input is lowercased
     * with Locale.ROOT before matching; this keeps the comparison independent of the device
     * locale. Several codes and names share one drawable, so the mapping is many-to-one. A null
     * value makes the subject null, which matches no branch and returns ic_company_io, the same
     * default as any unknown string. For example, "XX" becomes "xx" and returns ic_company_xx,
     * while "Zz" matches nothing and returns ic_company_io. Matching is exact, so surrounding
     * spaces or different punctuation fall to the default.
     */
    fun getCarrierLogoFromString(value: String?): Int = when (value?.lowercase(Locale.ROOT)) {
        "0i" -> R.drawable.ic_company_io
        "4c" -> R.drawable.ic_company_la
        "4m" -> R.drawable.ic_company_la
        "4o" -> R.drawable.ic_company_4o
        "4r" -> R.drawable.ic_company_rf
        "5i" -> R.drawable.ic_company_5i
        "6v" -> R.drawable.ic_company_6v
        "9w" -> R.drawable.ic_company_9w
        "aa" -> R.drawable.ic_company_aa
        "at" -> R.drawable.ic_company_at
        "av" -> R.drawable.ic_company_av
        "ay" -> R.drawable.ic_company_ay
        "ba" -> R.drawable.ic_company_ba
        "cm" -> R.drawable.ic_company_cm
        "cx" -> R.drawable.ic_company_cx
        "ec" -> R.drawable.ic_company_io
        "ei" -> R.drawable.ic_company_ei
        "fb" -> R.drawable.ic_company_fb
        "i0" -> R.drawable.ic_company_io
        "i2" -> R.drawable.ic_company_i2
        "ib" -> R.drawable.ic_iberia_logo
        "ig" -> R.drawable.ic_company_ig
        "io" -> R.drawable.ic_company_io
        "jj" -> R.drawable.ic_company_la
        "jl" -> R.drawable.ic_company_jl
        "m3" -> R.drawable.ic_company_la
        "la" -> R.drawable.ic_company_la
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
        "nt" -> R.drawable.ic_company_nt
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
        "ta" -> R.drawable.ic_company_ta
        "tp" -> R.drawable.ic_company_tp
        "uc" -> R.drawable.ic_company_la
        "ul" -> R.drawable.ic_company_ul
        "vy" -> R.drawable.ic_company_vy
        "xl" -> R.drawable.ic_company_la
        "xx" -> R.drawable.ic_company_xx
        "yw" -> R.drawable.ic_company_yw
        "copa" -> R.drawable.ic_company_cm
        "taca" -> R.drawable.ic_company_ta
        "el al" -> R.drawable.ic_company_ly
        "lacsa" -> R.drawable.ic_company_lr
        "swiss" -> R.drawable.ic_company_lx
        "tarom" -> R.drawable.ic_company_ro
        "british airways" -> R.drawable.ic_company_ba
        "american airlines" -> R.drawable.ic_company_aa

        "avianca" -> R.drawable.ic_company_av
        "t.a.p. air portugal" -> R.drawable.ic_company_tp
        "iberia express" -> R.drawable.ic_company_i2
        "iberia" -> R.drawable.ic_company_ib
        "bulgaria air" -> R.drawable.ic_company_fb
        "binter" -> R.drawable.ic_company_nt
        "meridiana" -> R.drawable.ic_company_ig
        "aer lingus" -> R.drawable.ic_company_ei
        "jet airways" -> R.drawable.ic_company_9w
        "csa/czech airlines" -> R.drawable.ic_company_ok
        "vueling airlines" -> R.drawable.ic_company_vy
        "ukraine" -> R.drawable.ic_company_ps
        "sn brussels" -> R.drawable.ic_company_sn

        else -> R.drawable.ic_company_io
    }

    /**
     * Picks the bottom image for a three-letter city code. The code is uppercased with Locale.ROOT
     * first, so "mad" and "MAD" both give mmb_bottom_mad. Any code without its own image,
     * including an empty string, gets mmb_bottom_generic.
     */
    fun getBottomImageFor(cityCode: String): Int = when (cityCode.uppercase(Locale.ROOT)) {
        "AGP" -> R.drawable.mmb_bottom_agp
        "BCN" -> R.drawable.mmb_bottom_bcn
        "MAD" -> R.drawable.mmb_bottom_mad
        "LON" -> R.drawable.mmb_bottom_lon
        "NYC" -> R.drawable.mmb_bottom_nyc
        "PAR" -> R.drawable.mmb_bottom_par
        "PMI" -> R.drawable.mmb_bottom_pmi
        "LPA" -> R.drawable.mmb_bottom_lpa
        "TCI" -> R.drawable.mmb_bottom_tci
        "ROM" -> R.drawable.mmb_bottom_rom
        else -> R.drawable.mmb_bottom_generic
    }
}
