/*
 * Picks one bottom-sheet body from the modalToShow value and forwards to it the passenger names,
 * the all-passengers flag and the two callbacks. Each branch takes only the inputs its content
 * needs. The preview functions wrap the sheet in the app theme and mostly rely on the default
 * empty name list and false flag.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Stateless: which content appears depends only on the arguments, so callers decide when to
 * recompose with a new modalToShow.
 */
@Composable
fun BottomSheetApi(
    modalToShow: ModalToShow,
    names: List<String> = emptyList(),
    allPassengers: Boolean = false,
    onAcceptClick: () -> Unit,
    onContinue: () -> Unit,
) {
    when (modalToShow) {
        ModalToShow.FORM_COUNTRY -> {
            FormCountryModalContent(
                description = stringResource(id = R.string.label_header_apis_info_text),
                onAcceptClick = onAcceptClick,
            )
        }

        ModalToShow.PASSENGER_MISSING_FORM -> {
            // When every passenger is affected, this reuses the FORM_COUNTRY content, and names
            // and onContinue are dropped.
            if (allPassengers) {
                FormCountryModalContent(
                    description = stringResource(id = R.string.label_header_apis_info_text),
                    onAcceptClick = onAcceptClick,
                )
            } else {
                PassengerMissingFormModalContent(
                    names = names,
                    allPassengers = false,
                    onAcceptClick = onAcceptClick,
                    onContinue = onContinue,
                )
            }
        }

        ModalToShow.AIR_CHECK_INHIBITION -> {
            // Only onContinue is passed here, so onAcceptClick has no effect for this modal.
            BoardingPassInihibitionFormModal(
                names = names,
                allPassengers = allPassengers,
                onContinue = onContinue,
            )
        }

        ModalToShow.AIR_CHECK -> {
            PassengerMissingFormModalContent(
                names = names,
                allPassengers = allPassengers,
                onAcceptClick = onAcceptClick,
                onContinue = onContinue,
            )
        }

        ModalToShow.APIS_COMPLETION -> {
            // allPassengers is not forwarded, so this content looks the same whatever the flag
            // says.
            MissingApisAlertBottomSheet(
                names = names,
                onAcceptClick = onAcceptClick,
                onContinue = onContinue,
            )
        }
    }
}

@Preview
@Composable
fun PreviewBottomSheetApiContent() {
    IberiaTheme {
        BottomSheetApi(
            modalToShow = ModalToShow.FORM_COUNTRY,
            onAcceptClick = {},
            onContinue = {},
        )
    }
}

@Preview
@Composable
fun PreviewBottomSheetApiContentMissingForm() {
    IberiaTheme {
        // With the defaults (empty names, allPassengers false), this preview shows the
        // missing-form content with no passenger names.
        BottomSheetApi(
            modalToShow = ModalToShow.PASSENGER_MISSING_FORM,
            onAcceptClick = {},
            onContinue = {},
        )
    }
}

@Preview
@Composable
fun PreviewBottomSheetApiContentInhibition() {
    IberiaTheme {
        BottomSheetApi(
            modalToShow = ModalToShow.AIR_CHECK_INHIBITION,
            onAcceptClick = {},
            onContinue = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBottomSheetMissingApi() {
    IberiaTheme {
        BottomSheetApi(
            modalToShow = ModalToShow.APIS_COMPLETION,
            onAcceptClick = {},
            onContinue = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBottomSheetMissingApi2() {
    IberiaTheme {
        // Three names exercise the list case, unlike the empty-list preview above.
        BottomSheetApi(
            modalToShow = ModalToShow.APIS_COMPLETION,
            names = listOf("Passenger A", "Passenger B", "Passenger C"),
            onAcceptClick = {},
            onContinue = {},
        )
    }
}
