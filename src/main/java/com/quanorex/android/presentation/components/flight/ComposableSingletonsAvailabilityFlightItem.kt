/*
 * Holds eight fixed composable lambdas, each rendering one AvailabilityFlightItem with the same
 * route, times, duration, carriers and class, so the lambdas differ only in stop count, price and
 * display flags. Because they are vals in an object, each lambda is built once and the same
 * instance is returned every time it is read. Apart from the hard-coded sample values, no state is
 * shared between them. All click callbacks are empty and every uiTag is a DynamicUiTag built from
 * an empty string.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.screen.model.PriceModel

// Sample AvailabilityFlightItem contents used by the previews
object `ComposableSingletons$AvailabilityFlightItemKt` {

    /**
     * Direct flight with a discounted price given as two preformatted euro strings, the first
     * larger than the second. showOnlyPrice is true and no longCurrencyString is passed, so
     * AvailabilityFlightItem's own default applies for that parameter.
     */
    internal val lambda_380925714: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 0,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.PriceWithDiscount("18.000 \u20ac", "13.000 \u20ac"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = true,
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Same arguments as the first lambda except stopovers = 1, so any difference on screen comes
     * from the single stop.
     */
    internal val lambda_1339158201: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 1,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.PriceWithDiscount("18.000 \u20ac", "13.000 \u20ac"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = true,
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Plain Price with an eight-digit unformatted amount plus longCurrencyString "CLP", pairing a
     * long raw number with a currency code instead of a preformatted euro string.
     */
    internal val lambda_1175428351: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 0,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.Price("12345678"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = true,
            longCurrencyString = "CLP",
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Discounted price with raw digit strings where, unlike the first lambda, the first value (six
     * digits) is shorter than the second (eight digits), combined with the "CLP" currency string.
     */
    internal val lambda_233478438: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 0,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.PriceWithDiscount("123456", "12345678"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = true,
            longCurrencyString = "CLP",
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Passes exactly the same arguments as the previous lambda, so both render identical content.
     */
    internal val lambda_1909606540: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 0,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.PriceWithDiscount("123456", "12345678"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = true,
            longCurrencyString = "CLP",
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * One stop with a short plain Price and showOnlyPrice = false, the first lambda here to turn
     * that flag off.
     */
    internal val lambda_258224213: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 1,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.Price("1234"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = false,
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Two stops and the only lambda with showLabelSelection = true. showOnlyPrice is omitted, so
     * the item falls back to whatever default it declares for it.
     */
    internal val lambda_27480463: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 2,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.Price("1234"),
            classType = "Turista",
            showLabelSelection = true,
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }

    /**
     * Direct flight with showOnlyPrice false, and the only lambda that sets cheapestFlight = true;
     * the other seven leave it at its default.
     */
    internal val lambda_41730608: @Composable () -> Unit = {
        AvailabilityFlightItem(
            departureTime = "07:50",
            departureCityCode = "SCQ",
            arrivalTime = "07:50",
            arrivalCityCode = "PMI",
            stopovers = 0,
            duration = 189,
            plusDays = 1,
            carriers = listOf(Carrier("aa", "American airlines"), Carrier("ib", "Iberia")),
            amount = PriceModel.Price("1234"),
            classType = "Turista",
            showLabelSelection = false,
            showOnlyPrice = false,
            cheapestFlight = true,
            onInfoSectionClick = {},
            onCostSectionClick = {},
            uiTag = UiTag.DynamicUiTag("")
        )
    }
}
