/*
 * Draws a titled list of dangerous items: a heading, a grey divider, a white column of item rows,
 * then a second grey divider. DangerousItemList passes the title's string resource id to
 * DangerousItemsTitle and maps each triple, in list order, to one DangerousItem row. Its four
 * children are not wrapped in a container of their own, so the caller's layout decides how they
 * are arranged. The preview supplies sample rows.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite

@Composable
fun DangerousItemList(titleOfList: Int, dangerousList: List<Triple<Int, String, String>>) {
    DangerousItemsTitle(titleOfList)
    Divider(color = ibColorGrey200)
    Column(modifier = Modifier.background(color = ibColorWhite)) {
        // With an empty list, the title and the two dividers sit directly after one another.
        dangerousList.forEach {
            // The triple is read by position: the first value is a drawable resource id, the
            // second the title and the third the description.
            DangerousItem(
                drawableId = it.first,
                title = it.second,
                description = it.third
            )
        }
    }
    Divider(color = ibColorGrey200)
}

@Preview
@Composable
fun PreviewDangerousItemList() {
    // Five sample rows. The first four are identical and have an empty description; only the last
    // has a description.
    val mockedBooleans = listOf(
        Triple(
            R.drawable.ic_amex_safekey, stringResource(id = R.string.label_fo_explosives), ""
        ),

        Triple(
            R.drawable.ic_amex_safekey, stringResource(id = R.string.label_fo_explosives), ""
        ),
        Triple(
            R.drawable.ic_amex_safekey, stringResource(id = R.string.label_fo_explosives), ""
        ),
        Triple(
            R.drawable.ic_amex_safekey, stringResource(id = R.string.label_fo_explosives), ""
        ),
        Triple(
            R.drawable.ic_info,
            stringResource(id = R.string.label_fo_usarules),
            stringResource(id = R.string.label_fo_usarules_desc)
        )
    )

    // This Column stacks the unwrapped siblings from DangerousItemList vertically and centres them
    // in the full preview area.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        DangerousItemList(
            titleOfList = R.string.label_forbidden_objects_desc_2,
            dangerousList = mockedBooleans
        )
    }
}
