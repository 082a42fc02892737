/*
 * Holds one passenger row's seat, name, icon drawable, download availability and waiting-list
 * flag, which defaults to false.
 */
package com.quanorex.checkin.boardingPassDownload.logic.viewmodel

import androidx.annotation.DrawableRes

data class PassengerAndSeatViewModel(
    val seat: String,
    val name: String,
    @DrawableRes val image: Int,
    val downloadAvailable: Boolean,
    val isWaitingList: Boolean = false
)
