/*
 * Draws a scrollable confirmation screen from a ConfirmationUiModel. The layout is a top bar with
 * the main title, a green tick with the check title, optional support text with an email, and an
 * action card placed last. The view only reads the model and keeps no state besides its scroll
 * position. System back presses are consumed, so the screen cannot be dismissed with back.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun ConfirmationView(
    uiModel: ConfirmationUiModel,
) {
    // Enabled with an empty handler, so pressing back does nothing here, and leaving the screen
    // has to go through other controls such as the actions.
    BackHandler(true) {}
    // The safeDrawing insets make the Scaffold paddings keep content clear of system bars and
    // cutouts; they are applied before fillMaxSize and verticalScroll so the scrolling area stays
    // inside them.
    Scaffold(
        topBar = { IberiaTopBar(model = IberiaTopBarModel(uiModel.mainTitle)) },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Upper group stacking the tick, the check title and the optional contact block, all
            // centred across the full width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(spacing2XLarge))
                // Decorative tick: the null contentDescription makes accessibility services skip
                // it, and FillWidth scales the drawable to the 32 dp box width.
                Image(
                    painterResource(R.drawable.ic_tick_green),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.FillWidth,
                )
                // asComposableString resolves either a string resource or a dynamic string during
                // composition.
                Text(
                    uiModel.checkTitle.asComposableString(),
                    style = headlineBig.copy(color = ibColorGrey800),
                )

                Spacer(Modifier.height(spacingXLarge))

                // supportText alone decides whether the contact block appears, so an email is
                // never shown when supportText is null.
                if (uiModel.supportText != null) {
                    // supportText smart-casts to non-null here because it is a val checked just
                    // above.
                    Text(
                        uiModel.supportText.asComposableString(),
                        style = labelMedium,
                    )
                    // A null email still draws an empty Text, so the top padding still leaves
                    // space below the support text.
                    Text(
                        uiModel.email?.asComposableString() ?: "",
                        style = headlineMedium,
                        modifier = Modifier.padding(top = spacingRegular),
                    )
                }
            }

            // Added after the upper group, so the actions come last in the scrolling column; the
            // action list is passed positionally after the modifier.
            ActionRowCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                uiModel.actions,
            )
        }
    }
}

/**
 * The preview renders the screen with literal dynamic strings, while mainTitle keeps its default
 * resource.
 */
@Preview
@Composable
private fun ConfirmationViewPreview() {
    // Wrapped in the app theme so that the typography and colour values used by the view match the
    // real screen.
    IberiaTheme {
        // An empty lambda is handed to checkInNowAndHomeActions because the preview needs no
        // action behaviour.
        ConfirmationView(
            ConfirmationUiModel(
                checkTitle = UiText.DynamicString("¡Todo listo, Pepe!"),
                email = UiText.DynamicString("user@mail.example"),
                supportText = UiText.DynamicString("Puedes ver los detalles(e-ticket) en"),
                actions = checkInNowAndHomeActions { },
            ),
        )
    }
}
