/*
 * Maps an airline identifier, either a two-character code or a lowercase airline name, to the
 * drawable resource id of its logo. The lookup table is built once when the object initializes.
 * getLogoForCompany lowercases its input, reads that table, and falls back to the generic logo for
 * anything unknown. getBigLogoForCompany does not use the table; it knows only two identifiers and
 * returns 0 for everything else.
 */
package com.quanorex.core.models

import androidx.annotation.DrawableRes
import com.quanorex.android.R
import java.util.Locale

object CompanyLogoMapper {

	@DrawableRes
	fun getDefaultLogo() = R.drawable.ic_company_generic
	
	/**
	 * Filled once during object initialization and only read afterwards. Keys must be lowercase
	 * because lookups lowercase their input before matching.
	 */
	private val companyLogosMap: HashMap<String, Int> = getEnabledsMap()
	
	/**
	 * Several keys can point at the same drawable: a code and its airline name, or a group of
	 * codes that share one logo, as with the entries for ic_company_la and ic_company_io. Matching
	 * is exact after lowercasing, so punctuation and spacing in a key, such as the slash in one
	 * name, must appear the same way in the input. Putting an existing key again would replace its
	 * earlier drawable.
	 */
	private fun getEnabledsMap(): HashMap<String, Int> {
		val enabledsMap = HashMap<String, Int>()
		enabledsMap.put("aa", R.drawable.ic_company_aa)
		enabledsMap.put("american airlines", R.drawable.ic_company_aa)
		enabledsMap.put("yw", R.drawable.ic_company_yw)
		enabledsMap.put("ib", R.drawable.ic_company_ib)
		enabledsMap.put("iberia", R.drawable.ic_company_ib)
		enabledsMap.put("iberia express", R.drawable.ic_company_i2)
		enabledsMap.put("i2", R.drawable.ic_company_i2)
		enabledsMap.put("ei", R.drawable.ic_company_ei)
		enabledsMap.put("aer lingus", R.drawable.ic_company_ei)
		enabledsMap.put("av", R.drawable.ic_company_av)
		enabledsMap.put("avianca", R.drawable.ic_company_av)
		enabledsMap.put("nt", R.drawable.ic_company_nt)
		enabledsMap.put("binter", R.drawable.ic_company_nt)
		enabledsMap.put("ba", R.drawable.ic_company_ba)
		enabledsMap.put("british airways", R.drawable.ic_company_ba)
		enabledsMap.put("sn", R.drawable.ic_company_sn)
		enabledsMap.put("sn brussels", R.drawable.ic_company_sn)
		enabledsMap.put("fb", R.drawable.ic_company_fb)
		enabledsMap.put("bulgaria air", R.drawable.ic_company_fb)
		enabledsMap.put("cm", R.drawable.ic_company_cm)
		enabledsMap.put("copa", R.drawable.ic_company_cm)
		enabledsMap.put("ok", R.drawable.ic_company_ok)
		enabledsMap.put("csa/czech airlines", R.drawable.ic_company_ok)
		enabledsMap.put("ly", R.drawable.ic_company_ly)
		enabledsMap.put("el al", R.drawable.ic_company_ly)
		enabledsMap.put("9w", R.drawable.ic_company_9w)
		enabledsMap.put("jet airways", R.drawable.ic_company_9w)
		enabledsMap.put("lr", R.drawable.ic_company_lr)
		enabledsMap.put("lacsa", R.drawable.ic_company_lr)
		enabledsMap.put("ta", R.drawable.ic_company_ta)
		enabledsMap.put("taca", R.drawable.ic_company_ta)
		enabledsMap.put("ig", R.drawable.ic_company_ig)
		enabledsMap.put("meridiana", R.drawable.ic_company_ig)
		enabledsMap.put("lx", R.drawable.ic_company_lx)
		enabledsMap.put("swiss", R.drawable.ic_company_lx)
		enabledsMap.put("tp", R.drawable.ic_company_tp)
		enabledsMap.put("t.a.p. air portugal", R.drawable.ic_company_tp)
		enabledsMap.put("ro", R.drawable.ic_company_ro)
		enabledsMap.put("tarom", R.drawable.ic_company_ro)
		enabledsMap.put("ps", R.drawable.ic_company_ps)
		enabledsMap.put("ukraine", R.drawable.ic_company_ps)
		enabledsMap.put("vueling airlines", R.drawable.ic_company_vy)
		enabledsMap.put("vy", R.drawable.ic_company_vy)
		enabledsMap.put("4r", R.drawable.ic_company_rf)
		enabledsMap.put("5i", R.drawable.ic_company_5i)
		enabledsMap.put("ay", R.drawable.ic_company_ay)
		enabledsMap.put("4o", R.drawable.ic_company_4o)
		enabledsMap.put("6v", R.drawable.ic_company_6v)
		enabledsMap.put("io", R.drawable.ic_company_io)
		enabledsMap.put("0i", R.drawable.ic_company_io)
		enabledsMap.put("o0", R.drawable.ic_company_io)
		enabledsMap.put("o1", R.drawable.ic_company_io)
		enabledsMap.put("i0", R.drawable.ic_company_io)
		enabledsMap.put("4c", R.drawable.ic_company_la)
		enabledsMap.put("4m", R.drawable.ic_company_la)
		enabledsMap.put("at", R.drawable.ic_company_at)
		enabledsMap.put("cx", R.drawable.ic_company_cx)
		enabledsMap.put("jj", R.drawable.ic_company_la)
		enabledsMap.put("jl", R.drawable.ic_company_jl)
		enabledsMap.put("la", R.drawable.ic_company_la)
		enabledsMap.put("lp", R.drawable.ic_company_la)
		enabledsMap.put("m3", R.drawable.ic_company_la)
		enabledsMap.put("ma", R.drawable.ic_company_ma)
		enabledsMap.put("mh", R.drawable.ic_company_mh)
		enabledsMap.put("ms", R.drawable.ic_company_ms)
		enabledsMap.put("mx", R.drawable.ic_company_mx)
		enabledsMap.put("pz", R.drawable.ic_company_la)
		enabledsMap.put("qf", R.drawable.ic_company_qf)
		enabledsMap.put("qr", R.drawable.ic_company_qr)
		enabledsMap.put("rb", R.drawable.ic_company_rb)
		enabledsMap.put("s7", R.drawable.ic_company_s7)
		enabledsMap.put("uc", R.drawable.ic_company_la)
		enabledsMap.put("ul", R.drawable.ic_company_ul)
		enabledsMap.put("xl", R.drawable.ic_company_la)
		enabledsMap.put("xx", R.drawable.ic_company_xx)
		enabledsMap.put("rj", R.drawable.ic_company_rj)
		enabledsMap.put("ec", R.drawable.ic_company_io)
		enabledsMap.put("lv", R.drawable.ic_company_io)
		enabledsMap.put("us", R.drawable.ic_company_us)
		enabledsMap.put("km", R.drawable.ic_company_km)
		enabledsMap.put("b6", R.drawable.ic_company_b6)
		enabledsMap.put("e9", R.drawable.ic_company_e9)
		enabledsMap.put("fj", R.drawable.ic_company_fj)
		enabledsMap.put("y4", R.drawable.ic_company_y4)
		enabledsMap.put("wf", R.drawable.ic_company_wf)
		enabledsMap.put("am", R.drawable.ic_company_am)
		enabledsMap.put("vb", R.drawable.ic_company_vb)
		enabledsMap.put("ob", R.drawable.ic_company_ob)
		enabledsMap.put("bt", R.drawable.ic_company_bt)
		enabledsMap.put("as", R.drawable.ic_company_as)
		enabledsMap.put("wy", R.drawable.ic_company_wy)
		enabledsMap.put("2w", R.drawable.ic_company_2w)
		enabledsMap.put("5u", R.drawable.ic_company_5u)
		enabledsMap.put("eb", R.drawable.ic_company_eb)
		enabledsMap.put("nz", R.drawable.ic_company_nz)
		enabledsMap.put("gk", R.drawable.ic_company_gk)
		enabledsMap.put("p6", R.drawable.ic_company_p6)
		enabledsMap.put("ll", R.drawable.ic_company_io)
		enabledsMap.put("3l", R.drawable.ic_company_3l)
		enabledsMap.put("ar", R.drawable.ic_company_ar)
		enabledsMap.put("lot", R.drawable.ic_company_lot)
		enabledsMap.put("lg", R.drawable.ic_company_lg)
		enabledsMap.put("zp", R.drawable.ic_company_zp)
		return enabledsMap
	}
	
	@DrawableRes
	fun getLogoForCompany(company: String): Int {
		// Locale.ROOT keeps lowercasing independent of the device locale, so "IB" always becomes
		// "ib". No trimming is done, so " ib" does not match.
		val companyLower = company.lowercase(Locale.ROOT)
		// containsKey has just confirmed the key and every stored value is a non-null Int, so the
		// !! below cannot throw. For example, "Iberia Express" lowercases to "iberia express" and
		// yields ic_company_i2.
		if (companyLogosMap.containsKey(companyLower)) {
			return companyLogosMap[companyLower]!!
		}
		// Any unmatched input, including an empty string, gets the generic logo rather than 0.
		return getDefaultLogo()
	}
	
	/**
	 * Only "ib" and "vy", in any case, have a big logo. Names such as "iberia" or "vueling
	 * airlines", which the small-logo table accepts, do not match here.
	 */
	@DrawableRes
	fun getBigLogoForCompany(company: String): Int {
		val companyLower = company.lowercase(Locale.ROOT)
		if (companyLower == "ib") {
			return R.drawable.img_logoib_schedule
		} else if (companyLower == "vy") {
			return R.drawable.img_logovueling_schedule

		} else {
			// 0 is not a valid resource id, so callers must check for it before using the result;
			// there is no generic fallback here.
			return 0
		}
	}
}
