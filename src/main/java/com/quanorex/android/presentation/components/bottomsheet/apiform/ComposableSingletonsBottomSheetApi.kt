package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsBottomSheetApi {
    @JvmField
    val formCountry: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.FORM_COUNTRY, emptyList(), onDismissRequest = {}, onDocumentMenuClick = {})
        }

    @JvmField
    val passengerMissingForm: @Composable () -> Unit =
        {
            BottomSheetApi(
                ModalToShow.PASSENGER_MISSING_FORM,
                listOf("Pepe Perez"),
                onDismissRequest = {},
                onDocumentMenuClick = {},
            )
        }

    @JvmField
    val airCheckInhibition: @Composable () -> Unit =
        {
            BottomSheetApi(
                modalToShow = ModalToShow.AIR_CHECK_INHIBITION,
                passengersWithApis = emptyList(),
                showRemoveDataFromDeviceLink = false,
                onDismissRequest = {},
                onDocumentMenuClick = {},
            )
        }

    /**
     * false and both lambdas bind by BottomSheetApi's parameter order, so reordering its
     * parameters would silently rebind them.
     */
    @JvmField
    val apisCompletion: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.APIS_COMPLETION, listOf("PEPE PEREZ"), false, {}, {})
        }

    /**
     * Both names form one list element, so the list size is 1.
     */
    @JvmField
    val apisCompletionMultiple: @Composable () -> Unit =
        {
            BottomSheetApi(ModalToShow.APIS_COMPLETION, listOf("Pepe Perez, Perez Pepe"), false, {}, {})
        }
}
