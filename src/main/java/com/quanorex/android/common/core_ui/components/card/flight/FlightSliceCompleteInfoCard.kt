/*
 * Renders a complete flight slice as one square-cornered, white, slightly elevated card whose
 * content stacks three sections top to bottom: the slice card from the model's flightSliceModel, a
 * passenger-count and duration row, and an expandable fare block built from the model's
 * cabinInfoModel. Data flows one way from UiSliceCompleteInfo into the child composables, and no
 * state is held here. The private preview feeds it a sample model inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.card.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightPassengersAndTimeInfo
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo
import com.quanorex.android.common.core_ui.components.card.slice.SliceCard
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.pricebreakdown.FareInfoExpandable
import com.quanorex.android.common.core_ui.components.pricebreakdown.FareInfoExpandableModel
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import kotlinx.collections.immutable.persistentListOf

/**
 * The caller's modifier applies only to the outer Card, followed by a white background. Each child
 * builds its own modifier from scratch, so caller padding or sizing never reaches the sections.
 * Material3 Card lays its content out as a column, so the three children stack in call order.
 */
@Composable
fun FlightSliceCompleteInfoCard(
    modifier: Modifier = Modifier,
    uiModel: UiSliceCompleteInfo,
    showWaitingTime: Boolean = false,
) {
    Card(
        modifier = modifier
            .background(
                ibColorWhite,
            ),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomCardElevation.SMALL.elevation,
        ),
    ) {
        // showWaitingTime defaults to false and is only forwarded here. This card uses it for
        // nothing else.
        SliceCard(
            modifier = Modifier.background(ibColorWhite),
            uiModel = uiModel.flightSliceModel,
            showWaitingTime = showWaitingTime,
        )
        // passengerCount and duration are passed through untransformed. For example, the preview's
        // 165 reaches the child as the raw number 165.
        FlightPassengersAndTimeInfo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            passengerCount = uiModel.passengerCount,
            duration = uiModel.duration,
        )
        // initExpanded = true shows the fare conditions on first composition. The
        // FareInfoExpandableModel is rebuilt from the cabin name and conditions on every
        // recomposition of this card. startPaddingContent removes the content's start inset. The
        // content style copies bodySemibold with its weight reset to Normal, so the size and other
        // attributes are kept but not the semibold weight.
        FareInfoExpandable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacingRegular,
                    vertical = spacingLarge,
                ),
            initExpanded = true,
            uiModel = FareInfoExpandableModel(
                fare = uiModel.cabinInfoModel.name,
                conditionsList = uiModel.cabinInfoModel.conditions,
            ),
            startPaddingContent = spacingNone,
            textStyleContent = bodySemibold.copy(fontWeight = FontWeight.Normal),
        )
    }
}

/**
 * The sample uses an empty sliceId and an empty segment list, so SliceCard receives no segments.
 * Each condition passes an empty text as its third argument.
 */
@FontScalePreviews
@Composable
private fun FlightSliceCompleteInfoCardPrev() {
    IberiaTheme {
        FlightSliceCompleteInfoCard(
            uiModel = UiSliceCompleteInfo(
                flightSliceModel = FlightSliceModel(
                    sliceId = "",
                    segmentList = emptyList(),
                    cabinName = "Classic".asUiText(),
                ),
                passengerCount = 2,
                duration = 165,
                cabinInfoModel = CabinInfoModel(
                    name = "Classic".asUiText(),
                    commercialCode = "",
                    cabinType = "",
                    conditions = persistentListOf(
                        CabinConditionInfo(R.drawable.ic_baggage, "1 bag of 20kg".asUiText(), "".asUiText()),
                        CabinConditionInfo(R.drawable.ic_change_dates, "Changes possible".asUiText(), "".asUiText()),
                        CabinConditionInfo(R.drawable.ic_sala_vip, "Airport Lounge access".asUiText(), "".asUiText()),
                    ),
                ),
            ),
        )
    }
}
