/*
 * Shows a full-screen discount picker with a top bar and back button, a scrolling list with one
 * selector per discount group, and an apply button after the last group. The edited selection is
 * kept in a local state copy that starts from discountsList. Each selector change rewrites only
 * the group whose type matches. The caller sees nothing until the apply button passes the whole
 * edited list to onDiscountsSelected. The preview keeps its own list in state and stores the
 * applied result back into it.
 */
package com.quanorex.android.common.core_ui.components.discount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.filter.DiscountsSelectorComponent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun DiscountContent(
    modifier: Modifier = Modifier,
    discountsList: List<DiscountContentModel>,
    onDiscountsSelected: (List<DiscountContentModel>) -> Unit,
    onClose: () -> Unit,
) {
    // Local working copy of the selection, applied only when the button is pressed
    val state = remember {
        // Because remember has no key, only the first discountsList seeds this copy, and a later
        // list from the caller does not replace it.
        mutableStateOf(discountsList)
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IberiaTopBar(
            modifier = Modifier,
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_discounts),
                navigationIcon = {
                    BackButton(onClick = remember(onClose) { { onClose() } })
                },
            ),
            style = CustomTopBarStyle.FlatGray,
        )
        // weight(1f) gives the list all the height left below the top bar, so the top bar stays
        // fixed while the groups and the button scroll.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are read from the edited copy, so a selection change recomposes the selector
            // with its new index. A group of type "RES" or "LGF" gets its string-resource title,
            // and any other type gets an empty title.
            items(state.value) { discountItem ->
                DiscountsSelectorComponent(
                    modifier = Modifier.padding(bottom = spacingLarge),
                    title = when (discountItem.type) {
                        "RES" -> stringResource(id = R.string.RES)
                        "LGF" -> stringResource(id = R.string.LGF)
                        else -> ""
                    },
                    discounts = discountItem.list,
                    selection = discountItem.selected,
                    onDiscountSelected = remember(discountItem) {
                        { selectedIndex: Int ->
                            state.value = state.value.map {
                                // Groups are matched by type, not by position, so groups sharing a
                                // type all take the new index. For example, picking index 2 in
                                // "RES" sets that group's selected to 2 and leaves "LGF" at 0.
                                if (it.type == discountItem.type) {
                                    // copy keeps the group's list and replaces only the selected
                                    // index, so a new list is built and assigning it to state
                                    // triggers recomposition.
                                    it.copy(selected = selectedIndex)
                                } else {
                                    it
                                }
                            }
                        }
                    },
                )
            }
            // Placing the button as the last lazy item puts it after every group, so it is reached
            // by scrolling rather than pinned to the screen.
            item {
                Box(
                    modifier = Modifier.padding(spacingRegular),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The lambda is rebuilt only when onDiscountsSelected changes. It still sends
                    // the latest edits because it reads state.value when clicked.
                    ColoredButton(
                        text = stringResource(R.string.label_apply_discounts),
                        onClick = remember(onDiscountsSelected) {
                            { onDiscountsSelected(state.value) }
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun DiscountContentPrev() {
    // Both sample groups start with selected index 0, which is the first entry of each.
    val state = remember {
        mutableStateOf(
            listOf(
                DiscountContentModel(
                    type = "RES", list = listOf(
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "No soy residente".asUiText(),
                        ),
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "Residente de Baleares".asUiText(),
                        ),
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "Residente de Canarias".asUiText(),
                        ),
                    ), 0
                ),
                DiscountContentModel(
                    type = "LGF", list = listOf(
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "No soy residente".asUiText(),
                        ),
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "Residente de Baleares".asUiText(),
                        ),
                        DiscountContentModel.DiscountModel(
                            code = "",
                            description = "Residente de Canarias".asUiText(),
                        ),
                    ), 0
                ),
            )
        )
    }
    IberiaTheme {
        DiscountContent(
            discountsList = state.value,
            onDiscountsSelected = remember {
                {
                    // The applied list is stored back into the preview's state and passed again as
                    // discountsList.
                    state.value = it
                }
            },
            onClose = remember {
                {

                }
            },
        )
    }
}
