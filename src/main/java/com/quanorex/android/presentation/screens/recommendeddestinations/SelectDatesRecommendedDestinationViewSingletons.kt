/*
 * Renders SelectCitiesRecommendedDestinationScreen from the same literal Param that the city and
 * passenger objects in this package build, held as one composable lambda on an object. Unlike the
 * city variant, it passes only the Param and four empty lambdas, with no flag, list or text pair.
 * As a result, every callback the screen receives does nothing.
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
internal object SelectDatesRecommendedDestinationViewSingletons {
    /**
     * Each read of lambda returns the one instance created when the object is first initialized.
     * The Param inside it, with Madrid and Gran Canaria cities, 69.0 and a euro Currency, is
     * rebuilt every time the lambda runs.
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
                {},
                {},
                {},
                {}
            )
        }
}
