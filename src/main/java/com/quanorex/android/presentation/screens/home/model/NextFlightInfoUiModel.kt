package com.quanorex.android.presentation.screens.home.model

import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import java.io.Serializable

/**
 * View state for the next flight home module
 *
 * @property error error as [IberiaError]
 * @property flightInfo flight info, may be null
 * @property baggageTrackingToggle toggle for baggage tracking
 */
data class NextFlightInfoUiModel(
    val isLoading: Boolean = false,
    val error: IberiaError = IberiaCoreError.None,
    val flightInfo: FlightInfoUiModel? = null,
    val baggageTrackingToggle: Boolean = false,
) : Serializable
