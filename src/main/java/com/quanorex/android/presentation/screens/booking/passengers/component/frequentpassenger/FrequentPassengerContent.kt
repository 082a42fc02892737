/*
 * Shows a list for choosing a frequent passenger: a flat gray top bar with a back button, then one
 * selectable row per associate, followed by a final "none" row. The composable keeps no state of
 * its own, so the highlighted row comes only from uiModel.selection. Each tap reports an associate
 * identifier, or null for "none", through onSelected. The caller must then pass an updated uiModel
 * for the highlight to move.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.presentation.components.selectable.SelectableName
import com.quanorex.android.presentation.screens.booking.passengers.FrequentPassengerUiModel

@Composable
fun FrequentPassengerContent(
    modifier: Modifier = Modifier,
    uiModel: FrequentPassengerUiModel,
    onSelected: (String?) -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button only forwards to onBack, and navigation is left to the caller.
        IberiaTopBar(
            modifier = Modifier,
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.label_select_frequen_passenger),
                navigationIcon = { BackButton(onClick = { onBack() }) }),
            style = CustomTopBarStyle.FlatGray
        )

        LazyColumn {
            // Each row's label is the first name, blank when missing, followed by a space and
            // fullSurname when that is non-null. For example, "Jane" with a surname "Doe" gives
            // "Jane Doe", and "Jane" with no surname gives just "Jane".
            itemsIndexed(
                items = uiModel.listOfFrequentPassenger
            ) { _, item ->
                val username = if (item.person.personName?.fullSurname != null) {
                    "${item.person.personName?.firstName.orEmpty()} ${item.person.personName?.fullSurname}"
                } else {
                    "${item.person.personName?.firstName.orEmpty()}"

                }
                // A row is marked selected when its associateIdentifier equals the current
                // selection, and tapping it sends that identifier back.
                SelectableName(
                    value = username,
                    isSelected = uiModel.selection == item.associateIdentifier,
                    onSelected = { onSelected(item.associateIdentifier) }
                )
            }
            // The "none" entry always comes after every associate and is selected whenever
            // selection is null. Choosing it reports null.
            item {
                SelectableName(
                    value = stringResource(id = R.string.label_none),
                    showNoneItem = true,
                    isSelected = uiModel.selection == null,
                    onSelected = { onSelected(null) }
                )
            }
        }

    }

}

/**
 * Preview of the screen with one associate whose identifier matches selection, so that row shows
 * as selected, drawn inside IberiaTheme.
 */
@FontScalePreviews
@Composable
fun FrequentPassengerContentPrev() {
    IberiaTheme {
        FrequentPassengerContent(uiModel = FrequentPassengerUiModel(
            passengerId = "1",
            listOfFrequentPassenger = listOf(
                AssociatesModel.AssociateModel(
                    associateIdentifier = "0000000001",
                    associateType = "Typology",
                    programmeIdentifier = "IBP",
                    memberIdentifier = "0000000001",
                    person = AssociatesModel.PersonModel(
                        dateOfBirth = null,
                        personName = AssociatesModel.PersonNameModel(
                            familyName = "Doe",
                            secondFamilyName = "Sample",
                            firstName = "Jane",
                            title = ""
                        )
                    ),
                    relation = ""
                )
            ),
            selection = "0000000001"
        ), onSelected = {}, onBack = {})
    }

}
