/*
 * Holds reusable composable bodies for the home screen as fields of one internal object, each
 * wrapped by composableLambdaInstance under a fixed integer key so a single instance is kept per
 * field. The small bodies render the yes/no button labels and a white search icon. The larger ones
 * lay out the arrival row, the top bar over the top section when logged out and logged in, the
 * loading view, and two full screens. The full-screen bodies take a Scaffold's inner padding, and
 * the Scaffold wrappers pass them in by reading the sibling fields, so each pair must keep
 * matching lambda types. Every callback here is an empty lambda and every list is empty, so these
 * bodies show layout only.
 */
package com.quanorex.android.presentation.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.dimen4XLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.buttonNegative
import com.quanorex.android.common.core_ui.theme.buttonPositive
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Suppress("MaxLineLength")
internal object `ComposableSingletons$HomeViewKt` {

    /**
     * Negative button label from R.string.button_no in the buttonNegative style; the RowScope
     * receiver type lets it fill a Row-scoped content slot.
     */
    internal val `lambda$982679385` = composableLambdaInstance(
        982679385,
        false,
    ) @Composable { scope: RowScope ->
        val textStyle = buttonNegative
        Text(
            text = stringResource(id = R.string.button_no),
            style = textStyle,
        )
    }

    /**
     * Positive counterpart of the label above, from R.string.button_yes in the buttonPositive
     * style.
     */
    internal val `lambda$-383546046` = composableLambdaInstance(
        -383546046,
        false,
    ) @Composable { scope: RowScope ->
        val buttonTitleStyle = buttonPositive
        Text(
            text = stringResource(id = R.string.button_yes),
            style = buttonTitleStyle,
        )
    }

    /**
     * Search glyph tinted white with a null content description, so it carries no accessibility
     * label of its own; the red IconButton in the arrival row uses it as content.
     */
    internal val `lambda$806699113` = composableLambdaInstance(
        806699113,
        false,
    ) @Composable {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = Color.White,
        )
    }

    internal val `lambda$-1147797077` = composableLambdaInstance(
        -1147797077,
        false,
    ) @Composable {
        // Vertically centred row that puts the arrival label at the start and the search button
        // after it.
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all width left after the fixed-size button, pushing the
            // button to the end; offset only moves where the text is drawn by spacingRegular, so
            // it does not change the measured width.
            Text(
                stringResource(id = R.string.label_choose_arrival),
                modifier = Modifier.Companion
                    .weight(1.0f)
                    .offset(x = spacingRegular),
                style = headlineMedium,
            )
            // The button is a dimen4XLarge square with a red background and is tagged with the
            // HomeViewSearchFlight fixed tag; its content is the shared icon field, cast to the
            // plain composable function type the parameter expects.
            IconButton(
                onClick = {},
                modifier = Modifier.Companion
                    .size(dimen4XLarge)
                    .background(ibColorPrimaryRed500)
                    .setId(UiTag.FixedUiTag(EnumTag.HomeViewSearchFlight)),
                content = `ComposableSingletons$HomeViewKt`.`lambda$806699113` as @Composable () -> Unit,
            )
        }
    }

    /**
     * Logged-out state, with isUserLogged false passed to both the top bar and the top section so
     * the two halves agree.
     */
    internal val `lambda$-1431330077` = composableLambdaInstance(
        -1431330077,
        false,
    ) @Composable {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            HomeTopBar(
                isUserLogged = false,
                isAnyPendingNotification = false,
                onNotificationClicked = {},
                onProfileClicked = {},
                onSettingsClicked = {},
                modules = emptyList(),
            )
            HomeViewTop(
                isUserLogged = false,
                cities = emptyList(),
                onDestinationSelected = {},
                name = "",
                modules = emptyList(),
            )
        }
    }

    /**
     * Same column as above but in the logged-in state, with both calls given isUserLogged true.
     */
    internal val `lambda$450732865` = composableLambdaInstance(
        450732865,
        false,
    ) @Composable {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            HomeTopBar(
                isUserLogged = true,
                isAnyPendingNotification = false,
                onNotificationClicked = {},
                onProfileClicked = {},
                onSettingsClicked = {},
                modules = emptyList(),
            )
            HomeViewTop(
                isUserLogged = true,
                cities = emptyList(),
                onDestinationSelected = {},
                name = "",
                modules = emptyList(),
            )
        }
    }

    /**
     * Loading view alone, inside the same top-start column used by the other states.
     */
    internal val `lambda$-1352004531` = composableLambdaInstance(
        -1352004531,
        false,
    ) @Composable {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            HomeViewLoading()
        }
    }

    /**
     * Full screen with loading: padding comes before fillMaxSize, so the column fills the Scaffold
     * area left inside the insets rather than ignoring them.
     */
    internal val `lambda$809159855` = composableLambdaInstance(
        809159855,
        false,
    ) @Composable { innerPadding: PaddingValues ->
        Column(
            Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            HomeTopBar(
                isUserLogged = true,
                isAnyPendingNotification = false,
                onNotificationClicked = {},
                onProfileClicked = {},
                onSettingsClicked = {},
                modules = emptyList(),
            )
            HomeViewTop(
                isUserLogged = true,
                cities = emptyList(),
                onDestinationSelected = {},
                name = "",
                modules = emptyList(),
            )
            // Loading view and bottom section stack below the top section in call order.
            HomeViewLoading()
            HomeViewBottom()
        }
    }

    internal val `lambda$-1528729570` = composableLambdaInstance(
        -1528729570,
        false,
    ) @Composable {
        // Scaffold with its default container colour, whose content is the padded loading screen
        // read from the sibling field when this body composes.
        Scaffold(content = `ComposableSingletons$HomeViewKt`.`lambda$809159855` as @Composable (PaddingValues) -> Unit)
    }

    /**
     * Loaded full screen: the same padded column as the loading screen, but the bottom section
     * follows the top section directly with no loading view.
     */
    internal val `lambda$14338390` = composableLambdaInstance(
        14338390,
        false,
    ) @Composable { innerPadding: PaddingValues ->
        Column(
            Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            HomeTopBar(
                isUserLogged = true,
                isAnyPendingNotification = false,
                onNotificationClicked = {},
                onProfileClicked = {},
                onSettingsClicked = {},
                modules = emptyList(),
            )
            HomeViewTop(
                isUserLogged = true,
                cities = emptyList(),
                onDestinationSelected = {},
                name = "",
                modules = emptyList(),
            )
            HomeViewBottom()
        }
    }

    internal val `lambda$-1315693243` = composableLambdaInstance(
        -1315693243,
        false,
    ) @Composable {
        // Wraps the loaded screen with an ibColorWhite container colour in place of the Scaffold
        // default.
        Scaffold(
            containerColor = ibColorWhite,
            content = `ComposableSingletons$HomeViewKt`.`lambda$14338390` as @Composable (PaddingValues) -> Unit,
        )
    }
}
