/*
 * Builds the starting search from the given trip values, fetches the route's resident and
 * large-family discount lists and the partner list, then writes everything into the view model's
 * UI state in one update that also clears the loading, error and results flags.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate
import kotlinx.coroutines.flow.update

internal suspend fun applyInitialParam(
    viewModel: RecommendedDestinationViewModel,
    departureCity: City,
    departureDate: LocalDate,
    arrivalCity: City,
    arrivalDate: LocalDate,
    arrivalImage: Int,
    amount: Double,
    currency: Currency,
    indexOffer: Int
) {
    val param = Param(departureCity, departureDate, arrivalCity, arrivalDate, arrivalImage, amount = amount, currency = currency, indexOffer = indexOffer)
    // All three lookups finish before the state is touched, so observers never see the new param
    // alongside old discount lists.
    val residentList = viewModel.getResidentDiscounts(departureCity, arrivalCity)
    val largeFamilyList = viewModel.getLargeFamilyDiscount(departureCity, arrivalCity)
    val partnerDiscountList = viewModel.getPartnerDiscountList()

    // The initial param is kept as a separate copy of the current one
    viewModel._uiState.update {
        // copy keeps every other field of the current state unchanged, and update retries against
        // concurrent writers so no change is lost.
        it.copy(
            residentDiscounts = residentList,
            largeFamilyDiscounts = largeFamilyList,
            param = param,
            initialParam = param.copy(),
            loading = false,
            error = false,
            showingResults = false,
            partnerList = partnerDiscountList
        )
    }
}
