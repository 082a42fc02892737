/*
 * Renders the passenger carousel as one item of a lazy list, taking the passenger list, the
 * completion flags and the contact-data flag from the view-model state. When a passenger is
 * picked, the carousel calls a PassengerSelectionChanged listener. That listener saves the
 * passenger info currently held and then moves the selected index.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.components.carousel.CarouselPassengersSelectable
import com.quanorex.android.presentation.theme.spacingLarge

@Composable
fun LazyItemScope.CarouselPassengersItem(
  modifier: Modifier,
  viewModelState: PassengersViewModel.State,
  selectedPassengerInfo: MutableState<PassengerSecurityInfoSpec?>,
  updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean) -> Unit,
  selectedPassenger: MutableState<Int>
) {
  // The selected index is read here from the MutableState, so this item recomposes when the index
  // changes. The listener is only rebuilt when one of its three inputs changes identity.
  CarouselPassengersSelectable(
    modifier = modifier.padding(top = spacingLarge),
    passengers = viewModelState.passengersSecurityInfo,
    selectedPassenger = selectedPassenger.value,
    checkPassengerDataCompletion = viewModelState.passengersValidationsStatus,
    contactDataCompleted = viewModelState.contactDataCompleted,
    onSelected = remember(selectedPassengerInfo, updatePassengerInfo, selectedPassenger) {
      // remember the creation expression until any of the provided arguments change
      PassengerSelectionChanged(selectedPassengerInfo, updatePassengerInfo, selectedPassenger)
    }
  )
}
