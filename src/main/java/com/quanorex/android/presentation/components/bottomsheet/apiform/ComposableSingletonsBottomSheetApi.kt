/*
 * Holds ready-made composable lambdas. Each renders BottomSheetApi with one fixed ModalToShow
 * case, sample passenger names and empty accept and continue callbacks, so every modal variant can
 * be shown without wiring real actions.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsBottomSheetApi {
    /**
     * This entry and passengerMissingForm leave out the allPassengers argument, so it takes its
     * default value.
     */
    @JvmField
    val formCountry: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.FORM_COUNTRY, emptyList(), onAcceptClick = {}, onContinue = {})
        }

    @JvmField
    val passengerMissingForm: @Composable () -> Unit =
        {
            BottomSheetApi(
                ModalToShow.PASSENGER_MISSING_FORM,
                listOf("Pepe Perez"),
                onAcceptClick = {},
                onContinue = {},
            )
        }

    @JvmField
    val airCheckInhibition: @Composable () -> Unit =
        {
            BottomSheetApi(
                modalToShow = ModalToShow.AIR_CHECK_INHIBITION,
                names = emptyList(),
                allPassengers = false,
                onAcceptClick = {},
                onContinue = {},
            )
        }

    /**
     * The positional false fills the same slot that airCheckInhibition names allPassengers.
     */
    @JvmField
    val apisCompletion: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.APIS_COMPLETION, listOf("PEPE PEREZ"), false, {}, {})
        }

    /**
     * The list holds a single string with both names joined by a comma, not two separate entries.
     */
    @JvmField
    val apisCompletionMultiple: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.APIS_COMPLETION, listOf("Pepe Perez, Perez Pepe"), false, {}, {})
        }
}
