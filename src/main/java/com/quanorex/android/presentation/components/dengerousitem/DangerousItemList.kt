/*
 * Draws a titled list: a centered heading, a grey divider, a white column with one DangerousItem
 * row per triple, then a closing divider. The heading arrives as a string resource id and is
 * resolved in DangerousItemsTitle. Each triple carries an icon drawable id and two strings that
 * are passed on unchanged.
 */
package com.quanorex.android.presentation.components.dengerousitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorWhite

@Composable
fun DangerousItemList(titleOfList: Int, dangerousList: List<Triple<Int, String, String>>){
    // The heading and dividers are emitted without their own container, so the caller's layout
    // decides how they stack.
    DangerousItemsTitle(title = titleOfList)
    Divider(color = ibColorGrey200)
    Column(
        modifier = Modifier.background(ibColorWhite)
    ) {
        // Rows follow list order; an empty list still shows the heading and both dividers.
        for (dangerousItem in dangerousList) {
            // The triple is unpacked by position: icon id, label, then description.
            DangerousItem(dangerousItem.first, dangerousItem.second, dangerousItem.third)
        }
    }

    Divider(color = ibColorGrey200)
}

@Preview
@Composable
fun PreviewDangerousItemList(){
    // The labels are resolved with stringResource during composition; an empty third value marks a
    // row without a description.
    val list = listOf(
        Triple(R.drawable.ic_amex_safekey, stringResource(R.string.label_fo_explosives), ""),
        Triple(R.drawable.ic_amex_safekey, stringResource(R.string.label_fo_explosives), ""),
        Triple(R.drawable.ic_amex_safekey, stringResource(R.string.label_fo_explosives), ""),
        Triple(R.drawable.ic_amex_safekey, stringResource(R.string.label_fo_explosives), ""),
        Triple(R.drawable.ic_info, stringResource(R.string.label_fo_usarules), stringResource(R.string.label_fo_usarules_desc))
    )
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        DangerousItemList(R.string.label_forbidden_objects_desc_2, list)
    }
}
