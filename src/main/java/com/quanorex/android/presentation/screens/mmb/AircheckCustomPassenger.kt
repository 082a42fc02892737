/*
 * Pairs a passenger name with that passenger's AirCheck document status and an optional URL that
 * defaults to null.
 */
package com.quanorex.android.presentation.screens.mmb

import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel

data class AircheckCustomPassenger(
    val name: String,
    val documentState: DigitalBoardingModel.AirCheckStatus,
    val url: String? = null,
)
