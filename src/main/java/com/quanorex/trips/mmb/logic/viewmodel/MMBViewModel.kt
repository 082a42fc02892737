/*
 * Holds the display state for a trip screen: titles, a slice list plus an optional single-slice
 * detail, passenger rows, an optional total and many boolean flags. As data classes, these types
 * compare by value, and a changed state comes from copy rather than mutation.
 */
package com.quanorex.trips.mmb.logic.viewmodel

import com.quanorex.android.features.mmb.features.viplounges.invitations.banner.VipLoungesInvitations
import com.quanorex.common.viewModels.SliceMMBInfoItemViewModel
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModel

/**
 * Parameters with defaults can be left out, but required ones follow them, so callers that skip a
 * default must pass the later arguments by name.
 */
data class MMBViewModel(
    val title: String,
    val destinationTitle: String,
    val sliceList: List<SliceMMBInfoItemViewModel>,
    val oneSlice: MMBSliceDetailViewModel?,
    val paxInfoList: List<PaxInfo>,
    val total: String?,
    val showCheckinButton: Boolean,
    val showEnjoyBox: Boolean,
    val enjoyCityName: String,
    val carRentalText: String,
    val showEnjoyHotels: Boolean = false,
    val showBagOnBoard: Boolean = false,
    val showEnjoyRestaurants: Boolean = false,
    val showEnjoyCars: Boolean = false,
    val showEnjoyTravelGuides: Boolean = false,
    val enjoyCityBackground: Int,
    val showFlexibility: Boolean = true,
    val disrupted: Boolean = false,
    val isOnlineRefund: Boolean = false,
    val voucherRefundAvailable: Boolean,
    val digitalBoarding: DigitalBoardingViewModel?,
    val disruptedMessage: String?,
    val disruptedMessageDetails: String?,
    val showPrice: Boolean = true,
    val showBoardingPassBtn: List<String> = listOf(),
    val showBaggageTracking: Boolean = false,
    val isMadridStopOver: Boolean = false,
    val bookingName: String? = null,
    val vipLoungesInvitations: List<VipLoungesInvitations>
) {

    /**
     * subText defaults to an empty string, so callers may omit it.
     */
    data class DigitalBoardingViewModel(val icon: Int, val text: String, val linkText: String, val subText: String = "")

    /**
     * name is non-null but babyName may be null, so each row has a name and may lack the second
     * one.
     */
    data class PaxInfo(
        val icon: Int,
        val name: String,
        val babyName: String?,
        val actionText: String
    )
}
