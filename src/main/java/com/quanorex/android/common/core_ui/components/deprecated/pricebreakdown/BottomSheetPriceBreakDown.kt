/*
 * Renders a price breakdown bottom sheet as a full-width column with a header and then a body
 * chosen by the model's type. The header title depends on which TotalToShow variant the model
 * carries. The body passes the matching nullable sub-model to one of three breakdown composables.
 * A preview renders the booking case.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakDownHeader
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow

/**
 * The deprecation makes every call site show a compiler warning that points to
 * PriceBreakdownContent.
 */
@Deprecated("Use PriceBreakdownContent on core_ui.components.pricebreakdown")
@Composable
fun BottomSheetPriceBreakDown(
    modifier: Modifier = Modifier,
    priceBreakDownModel: PriceBreakDownModel,
    onCloseClick: () -> Unit
) {
    // The caller's modifier is applied before fillMaxWidth and background, so any padding it adds
    // sits outside the grey background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PriceBreakDownHeader(
            modifier = Modifier,
            totalPrice = priceBreakDownModel.totalToShow.showTotal(),
            title = when (val totalToShow = priceBreakDownModel.totalToShow) {
                is TotalToShow.Total -> stringResource(R.string.label_total).asUiText()
                is TotalToShow.TotalDCC -> "${stringResource(R.string.label_final_price)} ${totalToShow.currencyCode}".asUiText()
            },
            onCloseClick = onCloseClick
        )
        // Each type reads only its own sub-model. If that sub-model is null, let skips the call
        // and the sheet shows just the header, for example BOOKING with a null booking model.
        when (priceBreakDownModel.type) {
            PriceBreakDownType.BOOKING -> priceBreakDownModel.priceBreakDownBookingModel?.let {
                PriceBreakDownBooking(priceBreakDownModel = it)
            }
            PriceBreakDownType.ANCILLARY_SEAT_SELECTION -> priceBreakDownModel.priceBreakDownAncillarySeatSelectionModel?.let {
                PriceBreakDownSeats(priceBreakDownModel = it)
            }
            PriceBreakDownType.FLIGHT_CHANGE -> priceBreakDownModel.priceBreakDownFlightChangeModel?.let {
                PriceBreakDownFlightChange(it)
            }
        }
    }
}

/**
 * Runs the BOOKING branch with a non-null booking model whose collections are all empty and whose
 * total text is EUR 200.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheetPriceBreakDown() {
    // The theme wrapper makes the theme-dependent colors resolve in the preview as they do at
    // runtime.
    IberiaTheme {
        BottomSheetPriceBreakDown(
            priceBreakDownModel = PriceBreakDownModel(
                type = PriceBreakDownType.BOOKING,
                totalToShow = TotalToShow.Total(totalText = "EUR 200"),
                priceBreakDownAncillarySeatSelectionModel = null,
                priceBreakDownBookingModel = PriceBreakDownBookingModel(
                    segments = emptyList(),
                    selectedCabinsType = emptyList(),
                    passengerList = emptyList(),
                    taxes = emptyList(),
                    detailedTaxes = emptyMap(),
                    pricePerPax = emptyList(),
                    discounts = emptyList(),
                    fareFamilyConditions = emptyList(),
                    contextMetadata = ContextMetadata(country = "ES", language = "es", currencies = emptyList())
                ),
                priceBreakDownFlightChangeModel = null
            ),
            onCloseClick = {}
        )
    }
}
