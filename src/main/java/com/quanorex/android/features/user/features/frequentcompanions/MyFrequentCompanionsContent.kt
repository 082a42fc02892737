/*
 * Draws the frequent-companions screen from a view-model state and sends every user input back as
 * an action, keeping no state of its own. When the full companion list is empty, it shows an
 * empty-state illustration with two prompts. Otherwise it shows a lazy list: a pinned search bar
 * on top, then one clickable row per entry of the already-filtered list. The state supplies both
 * the full and the filtered list, so no filtering happens here. Previews render one and two sample
 * companions inside the theme.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.misc.CircleNameInitials
import com.quanorex.android.common.core_ui.components.search.CustomSearchBar
import com.quanorex.android.common.core_ui.components.search.CustomSearchBarUiModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.entities.Relationships

/**
 * The caller's modifier reaches only the outer Column, which adds vertical padding; inner
 * components get a bare Modifier.
 */
@Composable
fun MyFrequentCompanionsContent(
    modifier: Modifier = Modifier,
    uiState: MyFrequentCompanionsViewModel.State,
    onAction: (MyFrequentCompanionsAction) -> Unit,
) {
    Column(
        modifier = modifier.padding(vertical = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Emptiness is judged on the unfiltered list, not on filteredList, so a query that matches
        // nobody keeps the search bar visible over zero rows instead of switching to the empty
        // state, and the user can still clear the query.
        if (uiState.frequentCompanions.isEmpty()) {
            // The empty-state model is built positionally: illustration, a null second argument,
            // then title and body string resources.
            EmptyStateContent(
                modifier = Modifier,
                model = EmptyStateModel(
                    R.drawable.img_user_person_with_carry_walking,
                    null,
                    UiText.StringResource(R.string.label_add_your_frequent_passengers),
                    UiText.StringResource(R.string.label_add_your_frequent_passengers_info),
                )
            )
        } else {
            LazyColumn(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(spacingMedium),
            ) {
                // The sticky header keeps the search bar and its separator pinned at the top while
                // the companion rows scroll beneath.
                stickyHeader(content = {
                    Column(
                        modifier = Modifier.padding(spacingRegular),
                        verticalArrangement = Arrangement.spacedBy(spacingRegular),
                    ) {
                        // The field is controlled: it shows uiState.searchValue and only forwards
                        // edits. Typed text appears once the owner stores the new value in the
                        // state.
                        CustomSearchBar(
                            modifier = Modifier,
                            value = uiState.searchValue,
                            uiModel = CustomSearchBarUiModel(
                                ibColorPrimaryRed500,
                                ibColorGrey300,
                                RoundedCornerShape(dimenSemiRegular),
                            ),
                            onValueChange = { onAction(MyFrequentCompanionsAction.OnSearchValueChanged(it)) }
                        )
                        LineSeparator()
                    }
                })

                // Rows come from filteredList with no explicit key, so they are identified by
                // position. Tapping anywhere on a row sends OnCompanionClicked with that row's
                // model.
                items(uiState.filteredList) { item ->
                    ListItem(
                        headlineContent = { FrequentCompanionName(item) },
                        overlineContent = { FrequentCompanionSurname(item) },
                        leadingContent = { CircleNameInitials(modifier = Modifier, completeName = item.fullName) },
                        trailingContent = { FrequentCompanionIndicatorArrow() },
                        modifier = Modifier.clickable(onClick = {
                            onAction(MyFrequentCompanionsAction.OnCompanionClicked(item))
                        })
                    )
                }
            }
        }
    }
}

@Composable
private fun FrequentCompanionName(item: FrequentCompanionModel) {
    // The headline shows only the given name; the surnames go in the overline slot.
    Text(text = item.name, style = headlineMedium)
}

@Composable
private fun FrequentCompanionSurname(item: FrequentCompanionModel) {
    // listOfNotNull drops null surnames before joining, so a single surname prints with no stray
    // space and two nulls give empty text. Empty strings are not dropped and still take part in
    // the join.
    Text(text = listOfNotNull(item.firstSurname, item.lastSurname).joinToString(" "), style = bodySmall)
}

// Decorative arrow, hence no content description.
@Composable
private fun FrequentCompanionIndicatorArrow() {
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(dimenSemiLarge)
    )
}

//region Previews

private val previewCompanion = FrequentCompanionModel(
    "", AssociateType.TRAVEL_COMPANION, Gender.NONE, "Cosme", "Fulanito", "Traverso", null, Relationships.OTHERS, null, null
)

/**
 * Both lists hold the sample, so the list branch renders with a single row.
 */
@Composable
private fun PreviewContentSingle() {
    MyFrequentCompanionsContent(
        uiState = MyFrequentCompanionsViewModel.State(
            frequentCompanions = listOf(previewCompanion),
            filteredList = listOf(previewCompanion)
        ),
        onAction = {}
    )
}

@Composable
private fun PreviewContentList() {
    // The copy changes only id and name, giving two rows that share the same surnames.
    val companions = listOf(previewCompanion, previewCompanion.copy(id = "2", name = "Mengana"))
    MyFrequentCompanionsContent(
        uiState = MyFrequentCompanionsViewModel.State(frequentCompanions = companions, filteredList = companions),
        onAction = {}
    )
}

/**
 * The two annotated previews wrap the unannotated content builders in IberiaTheme, so the builders
 * are only rendered through these entries.
 */
@FontScalePreviews
@Composable
private fun PreviewMyFrequentCompanionsContent() {
    IberiaTheme {
        PreviewContentSingle()
    }
}

@FontScalePreviews
@Composable
private fun PreviewMyFrequentCompanionsContentList() {
    IberiaTheme {
        PreviewContentList()
    }
}
//endregion
