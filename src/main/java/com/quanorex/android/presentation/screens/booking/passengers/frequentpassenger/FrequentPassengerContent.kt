/*
 * Renders a full-screen picker of frequent passengers: a gray top bar with a back button, one
 * selectable name row per eligible associate, then a trailing "none" row. Rows are highlighted by
 * list index but report the associate's identifier upward, or null for the none row, so the caller
 * must keep selectedIndex aligned with the list it passes.
 */
package com.quanorex.android.presentation.screens.booking.passengers.frequentpassenger

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.associate.AssociatesModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.SelectableName
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun FrequentPassengerContent(
    modifier: Modifier = Modifier,
    listOfFrequentPassengers: List<Pair<AssociatesModel.AssociateModel, String?>>,
    passengerId: String?,
    selectedIndex: Int?,
    onSelected: (associateIdentifier: String?) -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {


        CustomTopBar(
            title = stringResource(R.string.label_select_frequen_passenger).uppercase(),
            style = CustomTopBarStyle.FlatGray,
            showBackButton = true,
            onBackPressed = onBack
        )

        LazyColumn {
            // The index counts every entry in the full list, including hidden ones, so
            // selectedIndex must count them too; e.g. if entry 0 is linked to another passenger
            // and skipped, the first visible row has index 1.
            itemsIndexed(listOfFrequentPassengers) { index, (associate, associatedPassengerId) ->
                // Only passengers not yet linked, or linked to this passenger, are offered
                if (associatedPassengerId == null || associatedPassengerId == passengerId) {
                    // Shows "firstName surname" when the full surname is non-empty; a missing
                    // first name then leaves a leading space, e.g. " Smith". Otherwise it shows
                    // the first name alone, or an empty string when there is no personName.
                    SelectableName(
                        value = associate.person.personName?.getFullSurname()?.takeIf { it.isNotEmpty() }?.let {
                            "${associate.person.personName?.firstName ?: ""} $it"
                        } ?: associate.person.personName?.firstName ?: "",
                        isSelected = selectedIndex == index,
                        onSelected = {
                            onSelected(associate.associateIdentifier)
                        }
                    )
                }

            }
            // The none row is always appended, is highlighted whenever selectedIndex is null, and
            // reports null when chosen.
            item {
                SelectableName(
                    value = stringResource(R.string.label_none),
                    isSelected = (selectedIndex == null),
                    showNoneItem = true
                ) {
                    onSelected(null)
                }
            }
        }
    }
}
@Preview
@Composable
fun FrequentPassengerContentPrev(){
    IberiaTheme {
        // With an empty list the preview shows only the top bar and the none row, which is
        // selected.
        FrequentPassengerContent(
            modifier =Modifier ,
            listOfFrequentPassengers = emptyList(),
            passengerId = null,
            selectedIndex = null,
            onSelected = {},
            onBack = {})

    }
}
