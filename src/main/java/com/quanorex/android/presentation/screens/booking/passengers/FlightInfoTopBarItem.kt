/*
 * Builds the flight header for the passenger screen from the view-model model. It passes on the
 * airport codes and the round-trip flag, plus at most one partner badge chosen from the applied
 * discounts.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.FlightInfoTopBar

@Composable
fun LazyItemScope.FlightInfoTopBarItem(viewModelState: PassengersViewModel.State, onUpBtnPressed: () -> Unit) {
  // With no model yet, the header gets two empty codes, a one-way flag and no badge.
  val airportsCodes: Pair<String, String> = viewModelState.model?.airportsCodes ?: Pair("", "")
  val isRoundTrip: Boolean = viewModelState.model?.isRoundTrip ?: false
  // A null discount list makes every `any` check below evaluate to null, which does not equal
  // true, so the result falls through to null.
  val discounts: List<FareResponseModel.DiscountModel>? = viewModelState.model?.discountsApplied
  // Partner badge priority: Santander, then Iberia cards, then university
  val discountPair: Pair<Int, String>? = if (discounts?.any { discount ->
      discount.dumboApplied()
    } == true) {
    // The badge text is the description of the first matching discount, or empty if it has none.
    Pair(
      R.drawable.ic_partner_santander_vertical,
      discounts.firstOrNull { discount ->
        discount.dumboApplied()
      }?.description ?: ""
    )
  } else {
    // Checked only when no dumboApplied discount exists. For example, if the list holds one
    // iberiaCardsApplied discount and one universityApplied discount, the iberia-cards drawable
    // wins.
    if (discounts?.any { discount ->
        discount.iberiaCardsApplied()
      } == true) {
      Pair(
        R.drawable.ic_partner_iberia_cards_vertical,
        discounts.firstOrNull { discount ->
          discount.iberiaCardsApplied()
        }?.description ?: ""
      )
    } else {
      if (discounts?.any { discount ->
          discount.universityApplied()
        } == true) {
        Pair(
          R.drawable.ic_partner_university_vertical,
          discounts.firstOrNull { discount ->
            discount.universityApplied()
          }?.description ?: ""
        )
      } else {
        // No discount matched any of the three checks, so the header gets no partner badge.
        null
      }
    }
  }
  FlightInfoTopBar(
    airportsCodes = airportsCodes,
    isRoundTrip = isRoundTrip,
    partnerDiscount = discountPair,
    onUpBtnPressed = onUpBtnPressed
  )
}
