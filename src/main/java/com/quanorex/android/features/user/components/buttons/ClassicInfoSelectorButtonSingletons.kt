/*
 * Holds shared composable lambdas: a right-arrow icon tinted ibColorPrimaryRed500, two lambdas
 * that render nothing, and a column of four ClassicInfoSelectorButton samples. The samples shrink
 * the values list from two entries to none. They pass onClick either as a lambda or as null, and
 * in the last two cases pass the empty lambdas as trailingIcon. Labels mix UiText.DynamicString
 * literals with UiText.StringResource lookups.
 */
package com.quanorex.android.features.user.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.core.R

internal object ClassicInfoSelectorButtonSingletons {
    /**
     * contentDescription is null, so accessibility services treat this icon as decorative and
     * announce nothing for it.
     */
    val redArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = ibColorPrimaryRed500
        )
    }
    /**
     * Emits no UI; emptyPlansIcon has the same empty body but is a separate instance.
     */
    val emptyIcon: @Composable () -> Unit = {
    }
    val emptyPlansIcon: @Composable () -> Unit = {
    }
    /**
     * SpaceAround gives each of the four buttons equal space around it, inside vertical padding of
     * spacingRegular.
     */
    val infoSelectorButtonSamples: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = spacingRegular),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            // Two values, both with an icon, and a white background applied through the modifier.
            ClassicInfoSelectorButton(
                modifier = Modifier
                    .background(color = ibColorWhite),
                label = UiText.StringResource(R.string.label_plans),
                values = listOf<InfoSelectorModel>(
                    InfoSelectorModel(
                        label = UiText.DynamicString("Plan Santander One Iberia Plus"),
                        icon = R.drawable.ic_partner_santander,
                    ),
                    InfoSelectorModel(
                        label = UiText.DynamicString("Descuento Exclusivo Iberia Cards"),
                        icon = R.drawable.ic_partner_iberia_cards,
                    )
                ),
                onClick = {},
            )
            // The only sample with onClick = null; it has one value and passes no modifier.
            ClassicInfoSelectorButton(
                label = UiText.StringResource(R.string.label_plans),
                values = listOf<InfoSelectorModel>(
                    InfoSelectorModel(
                        label = UiText.DynamicString("Plan Santander One Iberia Plus"),
                        icon = R.drawable.ic_partner_santander,
                    )
                ),
                onClick = null,
            )
            // One value without an icon, because InfoSelectorModel's icon defaults to null.
            ClassicInfoSelectorButton(
                label = UiText.StringResource(R.string.label_plans),
                values = listOf<InfoSelectorModel>(
                    InfoSelectorModel(
                        label = UiText.StringResource(R.string.label_no_associated_plans),
                    )
                ),
                onClick = {},
                trailingIcon = ClassicInfoSelectorButtonSingletons.emptyIcon,
            )
            // Empty values list, paired with emptyPlansIcon as the trailingIcon.
            ClassicInfoSelectorButton(
                label = UiText.StringResource(R.string.label_plans),
                values = emptyList<InfoSelectorModel>(),
                onClick = {},
                trailingIcon = ClassicInfoSelectorButtonSingletons.emptyPlansIcon,
            )
        }
    }
}
