/*
 * Holds the fixed content blocks for the lazy list on the dangerous-items check-in screen: a
 * headline, a dashed separator, two icon-and-label item lists, a section title and an
 * electronic-devices block. Each value is a composable lambda with a LazyItemScope receiver, so it
 * can be passed as the content of one list item. The list shows the blocks in whatever order the
 * caller adds them. The two list lambdas build Triples of drawable id, resolved label and
 * description text, then hand them to DangerousItemList together with a heading string id.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.presentation.screens.checkin.dangerousitems.component.DangerousItemList
import com.quanorex.android.presentation.screens.checkin.dangerousitems.component.DangerousItemsTitle
import com.quanorex.android.presentation.screens.checkin.dangerousitems.component.HeadlineScreen

object ComposableSingletonsDangerousItemsContent {
    /**
     * Uses the same spacingSemiLarge start and end inset as the separator, so the headline and the
     * dashed line share left and right edges.
     */
    internal val `lambda$252051302`: @Composable LazyItemScope.() -> Unit = {
        HeadlineScreen(
            Modifier.padding(start = spacingSemiLarge, end = spacingSemiLarge),
            R.string.title_forbidden_objects,
            R.string.title_forbidden_objects_desc
        )
    }

    /**
     * Both padding calls apply in sequence, giving the separator a spacingSemiLarge inset on each
     * side plus the same gap above it.
     */
    internal val `lambda$2057700495`: @Composable LazyItemScope.() -> Unit = {
        DashLineSeparator(
            modifier = Modifier
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingSemiLarge),
            color = graySemiLight
        )
    }

    // Items that can't be carried in any baggage
    internal val `lambda$1572755246`: @Composable LazyItemScope.() -> Unit = {
        val list = listOf(
            Triple(R.drawable.ic_di_explosives, stringResource(R.string.label_fo_explosives), ""),
            Triple(R.drawable.ic_di_flammable, stringResource(R.string.label_fo_flammable), ""),
            Triple(R.drawable.ic_di_oxid, stringResource(R.string.label_fo_oxmat), ""),
            Triple(R.drawable.ic_di_biohazard, stringResource(R.string.label_fo_toxics), ""),
            Triple(R.drawable.ic_di_radioactive, stringResource(R.string.label_fo_radioactive), ""),
            Triple(R.drawable.ic_di_corrosive, stringResource(R.string.label_fo_corrosive), ""),
            Triple(R.drawable.ic_di_magnetic, stringResource(R.string.label_fo_magnets), ""),
            Triple(R.drawable.ic_di_scooter, stringResource(R.string.label_fo_hoverboard), ""),
            Triple(R.drawable.ic_electric_bicycle, stringResource(R.string.label_fo_electric_bikes), ""),
            Triple(R.drawable.ic_di_batteries, stringResource(R.string.label_fo_lithium), "")
        )
        DangerousItemList(R.string.label_forbidden_objects_desc_2, list)
    }

    /**
     * The first two entries are the only ones here with a resolved third value, a description
     * shown under the label. stringResource runs inside this composable, so every label and
     * description is read from the current resources when the item composes.
     */
    internal val `lambda$1087809997`: @Composable LazyItemScope.() -> Unit = {
        val list = listOf(
            Triple(
                R.drawable.ic_di_liquids,
                stringResource(R.string.label_fo_liquids),
                stringResource(R.string.label_fo_liquids_desc)
            ),
            Triple(
                R.drawable.ic_info_black,
                stringResource(R.string.label_fo_usarules),
                stringResource(R.string.label_fo_usarules_desc)
            ),
            Triple(R.drawable.ic_di_taser, stringResource(R.string.label_fo_taser), ""),
            Triple(R.drawable.ic_di_sharp_items, stringResource(R.string.label_fo_scissors), ""),
            Triple(R.drawable.ic_di_tools, stringResource(R.string.label_fo_worktools), ""),
            Triple(R.drawable.ic_di_firearms, stringResource(R.string.label_fo_guns), ""),
            Triple(R.drawable.ic_di_blunt, stringResource(R.string.label_fo_blunt), "")
        )
        DangerousItemList(R.string.title_fo_secondbox, list)
    }

    /**
     * Renders only a heading from a string id. The device details come from a separate list item.
     */
    internal val `lambda$602864748`: @Composable LazyItemScope.() -> Unit = {
        DangerousItemsTitle(R.string.label_title_fo_4box)
    }

    /**
     * ElectronicDevicesItem takes no arguments, so this item's content depends on nothing passed
     * in from the list.
     */
    internal val `lambda$117919499`: @Composable LazyItemScope.() -> Unit = {
        ElectronicDevicesItem()
    }
}
