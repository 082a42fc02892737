/*
 * Holds one composable lambda that lays out a CustomBottomSheet inside a full-size, padded column
 * that centers it horizontally. The sheet is built from a fixed CustomBottomSheetModel: a person
 * success icon, a headline-styled title, one small body text, and two actions. The first action is
 * a red login button and the second a white register button, and both have empty callbacks.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

object ComposableSingletonsCustomBottomSheet {
    /**
     * With SpaceAround and a single child, the sheet ends up vertically centered, with equal free
     * space above and below it.
     */
    val lambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The Modifier is passed without changes. All arguments are positional, so their order
            // must match CustomBottomSheetModel's constructor: icon, title, body text list, then
            // action list.
            CustomBottomSheet(
                Modifier,
                CustomBottomSheetModel(
                    R.drawable.ic_person_success,
                    CustomBottomSheetModel.TextItem(
                        UiText.StringResource(R.string.title_register_ib_club_for_avios),
                        headlineBig
                    ),
                    listOf(
                        CustomBottomSheetModel.TextItem(
                            UiText.StringResource(R.string.label_login_ib_club_for_avios),
                            bodySmall
                        )
                    ),
                    listOf(
                        CustomBottomSheetModel.ActionItem(
                            PrimaryButtonUiModel(UiText.StringResource(R.string.label_login_for_avios)),
                            ibColorPrimaryRed500
                        ) {},
                        CustomBottomSheetModel.ActionItem(
                            PrimaryButtonUiModel(UiText.StringResource(R.string.label_register)),
                            ibColorWhite
                        ) {},
                    )
                )
            )
        }
    }
}
