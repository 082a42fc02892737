/*
 * Holds what the profile card shows; its defaults describe a passbook still downloading and not
 * yet available, the state before generation reports back.
 */
package com.quanorex.user.profilecard.logic.viewmodel

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

data class ProfileCardViewModel(
	@DrawableRes val backgroundResource: Int,
	val category: String,
	val number: String,
	@DrawableRes val oneWorldIcon: Int,
	val name: String,
	val memberSince: String,
	val validUntil: String?,
	val QRBitmap: Bitmap,
	val backInfo: String,
    val isDownloadingPassbook: Boolean = true,
	val isPassbookAvailable: Boolean = false
)
