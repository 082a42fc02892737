/*
 * Renders the passenger-selection screen with fixed inputs through a composable lambda kept on an
 * object, so one lambda instance serves all reads. The lambda builds the same literal Param as the
 * city and date objects. It then calls SelectPassengerRecommendedDestinationScreen with that
 * Param, two false flags, an empty list, a pair of "General" and an empty string, and ten empty
 * callbacks.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate

/**
 * Singleton class holding the lambdas.
 * The lambdas are only create once, instead of multiple times at runtime.
 * */
internal object SelectPassengersRecommendedDestinationViewSingletons {
    /**
     * Because the Param is constructed within the lambda body, each run creates a fresh one.
     * Changing a literal here alters only this object, since the city and date objects keep their
     * own copies of the same values.
     */
    val lambda: @Composable () -> Unit =
        {
            val param =
                Param(
                    City(
                        "MAD",
                        Country("ES"),
                        "Madrid",
                        "",
                        null
                    ),
                    LocalDate.of(2023, 3, 13),
                    City(
                        "LPA",
                        Country("ES"),
                        "Gran Canaria",
                        "",
                        null
                    ),
                    LocalDate.of(2023, 3, 22),
                    null,
                    1,
                    0,
                    0,
                    69.0,
                    Currency(
                        "EUR",
                        "Euro",
                        "€",
                        "L",
                        ",",
                        ".",
                        Currency.RecommendedDisplay.Symbol,
                        2
                    ),
                    true,
                    "",
                    "",
                    0
                )
            SelectPassengerRecommendedDestinationScreen(
                param,
                false,
                listOf(),
                {},
                Pair("General", ""),
                false,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
}
