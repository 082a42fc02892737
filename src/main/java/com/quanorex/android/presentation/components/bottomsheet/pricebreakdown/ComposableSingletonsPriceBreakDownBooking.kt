package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.availability.PriceBreakDownBookingModel
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.points.PointType
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking

/**
 * Same pattern as the baggage singleton: one reusable lambda that renders PriceBreakDownBooking
 * from a fixed model.
 */
@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownBookingKt` {
    /**
     * Fixed group key, untracked, because the block captures nothing outside itself.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1592069558,
            false,
            @Composable {
        // Every ancillary list is empty, and the change-flight and bundle entries are null. Only
        // the total, the earned points and the Avios warning (visibleWarningAvios = true) carry
        // data. The total is 0.0 with an empty currency code. The points hold two entries of
        // different types: 120 Avios and 64 tier points.
        val model = PriceBreakDownBookingModel(
                                    visibleWarningAvios = true,
                                    ancillariesBaggage = emptyList(),
                                    ancillariesSeats = emptyList(),
                                    ancillariesBags = emptyList(),
                                    ancillariesChangeFlight = null,
                                    ancillariesBundle = null,
                                    total = Price(
                                        amount = 0.0,
                                        baseNoTaxes = null,
                                        currencyCode = "",
                                        baseTaxes = 0.0,
                                        upgradeNoTaxes = 0.0,
                                        upgradeTaxes = 0.0
                                    ),
                                    fareToPay = emptyList(),
                                    pointsEarnedForBooking = PointsEarnedForBooking(
                                        monetaryAmounts = listOf(
                                                PointsEarnedForBooking.MonetaryAmount(
                                                    value = 120,
                                                    type = PointType.AVIOS
                                                ),
                                                PointsEarnedForBooking.MonetaryAmount(
                                                    value = 64,
                                                    type = PointType.TIER_POINTS
                                                )
                                            )
                                    ),
                                    awardPercentages = emptyMap(),
                                    taxesAndFees = emptyList(),
                                    roundTripDiscounts = emptyList(),
                                    isApplicableIGIC = false,
                                    awardAvailabilities = emptyList(),
                                    contextMetadata = ContextMetadata(
                                        totalAmount = "",
                                        priceReductionAmount = "",
                                        discounts = emptyList()
                                    )
                                )
        PriceBreakDownBooking(
            model = model
        )
    }
    ) as Function2<Composer, Int, Unit>
}
