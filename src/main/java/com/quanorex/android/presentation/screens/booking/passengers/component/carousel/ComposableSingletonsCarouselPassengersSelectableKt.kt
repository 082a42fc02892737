/*
 * Renders one sample passenger through CarouselPassengersSelectable inside a full-width column.
 * The lambda builds a PassengerSecurityInfoSpec in which every field but two comes from
 * emptyField, and both address blocks are made of empty fields as well.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.domain.common.entities.security.PassengerSecurityAddress
import com.quanorex.android.domain.common.entities.security.PassengerSecurityField
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec

// The sample keeps its empty fields null, which the declared PassengerSecurityField<T> (non-null T)
// only takes through an unchecked cast.
@Suppress("UNCHECKED_CAST")
private fun <T> emptyField(): PassengerSecurityField<T> =
    PassengerSecurityField<T?>(null, false, emptyList(), false, emptyList(), null, null) as PassengerSecurityField<T>

/**
 * As a Kotlin object, this is created once, so every reader of its property gets the same lambda
 * instance.
 */
internal object `ComposableSingletons$CarouselPassengersSelectableKt` {
  // The passenger is built inside the lambda body, so each run of the lambda creates a fresh spec
  // instead of sharing one.
  internal val `lambda$-1347111535`: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
      // Passed unchanged as the third argument of CarouselPassengersSelectable below.
      val carouselPassengersSelectable: Int = 0
      // Sample passenger for the preview: only the second and third fields are filled in
      val passenger: PassengerSecurityInfoSpec = PassengerSecurityInfoSpec("",
          emptyField(),
          PassengerSecurityField("Prueba", true, emptyList(), true, emptyList(), null, null),
          PassengerSecurityField("Prueba Prueba", true, emptyList(), true, emptyList(), null, null),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          emptyField(),
          PassengerSecurityAddress(
              emptyField(),
              emptyField(),
              emptyField(),
              emptyField(),
              emptyField()),
          PassengerSecurityAddress(
              emptyField(),
              emptyField(),
              emptyField(),
              emptyField(),
              emptyField()),
          emptyList(), emptyList(), null, null, null, null, "")
      // Each list passed here holds exactly one element. The final lambda has an empty body, so
      // any call to it has no effect in this sample.
      CarouselPassengersSelectable(Modifier, listOf(passenger), carouselPassengersSelectable,
          listOf(true),
          false, { })
    }
  }
}
