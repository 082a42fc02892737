/*
 * Shows a full-screen grey panel whose visibility is driven by the visible flag through
 * SlideInOutRight, and passes every list, selection and callback argument unchanged to
 * FrequentPassengerContent. The sheet holds no state of its own, so the caller owns visibility,
 * the selected index and what happens on select or back.
 */
package com.quanorex.android.presentation.screens.booking.passengers.frequentpassenger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.associate.AssociatesModel.AssociateModel
import com.quanorex.android.domain.entities.associate.AssociatesModel.PersonModel
import com.quanorex.android.domain.entities.associate.AssociatesModel.PersonNameModel
import com.quanorex.android.presentation.components.animation.SlideInOutRight
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey100

/**
 * listOfFrequentPassengers, passengerId and selectedIndex are not checked here, so a null
 * selectedIndex or an empty list is left for FrequentPassengerContent to handle.
 */
@Composable
fun FrequentPassengerSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    listOfFrequentPassengers: List<Pair<AssociateModel, String?>>,
    passengerId: String?,
    selectedIndex: Int?,
    onSelected: (String?) -> Unit,
    onBack: () -> Unit,
) {
    SlideInOutRight(
        visible = visible,
    ) {
        // The caller's modifier goes on this Box, not on the animation wrapper. fillMaxSize and
        // the grey background make the sheet cover all the space it is given, with its content
        // pinned to the top-left.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ibColorGrey100),
            contentAlignment = Alignment.TopStart
        ) {
            // onSelected and onBack are forwarded as given, so a selection or a back action
            // reaches the caller with no extra handling here.
            FrequentPassengerContent(
                listOfFrequentPassengers = listOfFrequentPassengers,
                passengerId = passengerId,
                selectedIndex = selectedIndex,
                onSelected = onSelected,
                onBack = onBack
            )
        }
    }
}

/**
 * Renders the sheet already visible with two entries whose only non-empty text is one name part,
 * and with passengerId and selectedIndex both null.
 */
@Preview
@Composable
fun FrequentPassengerSheetPrev() {
    IberiaTheme {
        FrequentPassengerSheet(
            visible = true,
            listOfFrequentPassengers = listOf(
                Pair(
                    AssociateModel(
                        "",
                        "",
                        "",
                        "",
                        PersonModel(
                            null,
                            PersonNameModel(
                                "",
                                "",
                                "Primero",
                                ""
                            )
                        ),
                        ""
                    ), null
                ),
                Pair(
                    AssociateModel(
                        "",
                        "",
                        "",
                        "",
                        PersonModel(
                            null,
                            PersonNameModel(
                                "",
                                "",
                                "Segundo Apellido",
                                ""
                            )
                        ),
                        ""
                    ), null
                )
            ),
            passengerId = null,
            selectedIndex = null,
            onSelected = {},
            onBack = {}
        )
    }
}
