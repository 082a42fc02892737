/*
 * Shows a full-screen discount picker with a top bar and back action, one selector per discount
 * group, and an apply button at the end of the list. The incoming list is copied once into a
 * remembered mutable state. Each pick replaces that state with updated copies of the groups. The
 * caller only receives the picks when the button passes the current state to onDiscountsSelected.
 * Small private helpers read, replace and submit the state, and a preview renders two sample
 * groups.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability.discount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.selectable.DiscountsSelectorComponent

@Composable
fun DiscountContent(
    modifier: Modifier = Modifier,
    discountsList: List<DiscountContentModel>,
    onDiscountsSelected: (List<DiscountContentModel>) -> Unit,
    onClose: () -> Unit,
) {
    // remember has no key, so the state is seeded only on first composition; a different
    // discountsList passed later does not reset it while this composable stays in composition.
    val discountList = remember { mutableStateOf(discountsList) }

    Column(modifier.fillMaxSize()) {
        IberiaTopBar(
            modifier = Modifier,
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_discounts),
                actions = { BackButton{onClose()} }
            ),
            style = CustomTopBarStyle.FlatGray
        )
        // weight(1f) gives the list the height left under the top bar inside the Column.
        LazyColumn(modifier = Modifier.weight(1f)) {

            // Reading the state's value here makes each setDiscounts call recompose these items.
            // Each group's selected must be a valid index into its list, or the selection lookup
            // throws. Types other than "RES" and "LGF" get an empty title.
            items(discountsOf(discountList)) { discountContent ->
                DiscountsSelectorComponent(
                    modifier = Modifier.padding(bottom = spacingLarge),
                    title =
                    when (discountContent.type) {
                        "RES" -> stringResource(R.string.RES)
                        "LGF" -> stringResource(R.string.LGF)
                        else -> ""
                    },
                    discounts = discountContent.list,
                    selection = discountContent.list[discountContent.selected],
                    onDiscountSelected = { index ->
                        setDiscounts(
                            discountList, discountsOf(discountList).map { item ->
                                if (item.type == discountContent.type) {
                                    // Only groups whose type matches the tapped one get the new
                                    // index; the rest are kept unchanged. For example, picking
                                    // index 2 in "LGF" leaves RES at 0 and sets LGF to 2.
                                    item.copy(selected = index)
                                } else item
                            }
                        )

                    }
                )
            }
            // The apply button is the last list item, so it scrolls with the selectors instead of
            // staying pinned.
            item {
                Box(
                    modifier = Modifier
                        .padding(spacingRegular),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The click sends the edited state, not the discountsList argument.
                    ColoredButton(
                        text = stringResource(R.string.label_apply_discounts),
                        onClick = {
                            applySelection(onDiscountsSelected, discountList)
                        },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun DiscountContentPrev() {
    // Applying writes the picks back into this preview state; the screen's own remembered copy is
    // not reset by it.
    val discountList = remember {
        mutableStateOf(
            listOf<DiscountContentModel>(
                DiscountContentModel(
                    type = "RES", list = listOf("No soy Residente", "Residente 1", "Residente 2"), selected = 0
                ),
                DiscountContentModel(
                    type = "LGF", list = listOf("No soy Residente", "Residente 1", "Residente 2"), selected = 0
                )
            )
        )
    }
    IberiaTheme {

        DiscountContent(discountsList = discountsOf(discountList), onDiscountsSelected = { setDiscounts(discountList, it) }, onClose = {})
    }
}


/**
 * Reading .value inside composition subscribes the caller to later changes.
 */
private fun discountsOf(discountList: MutableState<List<DiscountContentModel>>) =
    discountList.value
/**
 * Replacing the whole list rather than mutating it is what lets the state notice the change.
 */
private fun setDiscounts(
    discountList: MutableState<List<DiscountContentModel>>,
    discountsList: List<DiscountContentModel>,
) {
    discountList.value = discountsList
}

/**
 * Hands over whatever the state holds at the moment of the click.
 */
private fun applySelection(
    onDiscountsSelected: (List<DiscountContentModel>) -> Unit,
    discountList: MutableState<List<DiscountContentModel>>,
) {
    val discountsList = discountsOf(discountList)
    onDiscountsSelected(discountsList)
}
