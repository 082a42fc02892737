/*
 * Draws a centered Material 3 app bar with a 50 dp drawable image as its title. The navigation and
 * action slots come unchanged from an IberiaImageTopBarModel. The style sets the container color
 * and, unless an elevation is given, whether a shadow is drawn. The shadow is chained onto the
 * caller's modifier. A preview shows the bar inside IberiaTheme.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are experimental Material
 * 3 API. A non-null elevation overrides the style-based shadow, so passing 0.dp removes it even
 * for Default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IberiaImageTopBar(
    modifier: Modifier = Modifier,
    uiModel: IberiaImageTopBarModel,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    elevation: Dp? = null
) {
    // Default and Flat both fall through to the scheme background, so they differ only in shadow.
    val backgroundColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colorScheme.background
    }
    // Without an explicit elevation only the default style casts a shadow
    val shadowModifier = modifier.shadow(
        elevation = elevation ?: if (style == CustomTopBarStyle.Default) spacingSmall else dimenNone
    )

    // Zero window insets stop the bar from padding itself for the status bar, leaving that spacing
    // to the caller. Only containerColor is replaced in the default colors.
    CenterAlignedTopAppBar(
        windowInsets = WindowInsets(top = 0, bottom = 0),
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = backgroundColor),
        modifier = shadowModifier,
        navigationIcon = uiModel.navigationIcon,
        title = {
            Image(
                painter = painterResource(uiModel.imgRes),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
        },
        actions = uiModel.actions
    )
}

/**
 * The Default style is used here, so the preview shows the spacingSmall shadow.
 */
@FontScalePreviews
@Composable
private fun IberiaImageTopBarPrev() {
    IberiaTheme {
        IberiaImageTopBar(
            uiModel = IberiaImageTopBarModel(
                imgRes = R.drawable.prime_wait_room,
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ib_back_arrow),
                        contentDescription = null
                    )
                },
                actions = {
                    Icon(
                        painter = painterResource(id = R.drawable.ib_dots),
                        contentDescription = null,
                        modifier = Modifier.padding(end = spacingLarge)

                    )
                }
            )
        )
    }
}
