/*
 * Renders the city-selection screen with fixed inputs through a composable lambda kept on an
 * object, so every read gets the same lambda instance. The lambda builds a Param from literal
 * values, among them two Spanish cities, an amount of 69.0 and a euro Currency. It then passes
 * that Param to SelectCitiesRecommendedDestinationScreen with a false flag, an empty list, a text
 * pair and four empty callbacks, so no user action on the screen leads anywhere.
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
internal object SelectCitiesRecommendedDestinationViewSingletons {
    /**
     * The Param is created inside the lambda body, so a new one is built on each run of the
     * composable, while the lambda itself stays the single instance held by the object.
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
            SelectCitiesRecommendedDestinationScreen(
                param,
                false,
                listOf(),
                {},
                {},
                Pair("I am not resident", "FA1"),
                {},
                {}
            )
        }
}
