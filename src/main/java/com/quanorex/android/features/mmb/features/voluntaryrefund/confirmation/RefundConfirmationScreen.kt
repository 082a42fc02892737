/*
 * Shows the confirmation screen that follows a voluntary refund. It has a top bar with a back
 * button, a scrolling list of confirmation content, and a row of two actions.
 * RefundConfirmationScreen first calls the view model's init, then keeps the refund amount in
 * saveable state and passes it to RefundConfirmationContent. That content composable draws
 * everything from its parameters and holds no state of its own. Both navigation callbacks are only
 * forwarded: back goes to onBackPressed and home goes to goHome.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.LabelXLarge
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Entry point for the screen. By default the view model comes from Hilt, scoped to the current
 * navigation or activity owner. model.init() sits directly in the composable body, not inside an
 * effect, so it runs each time this function is composed or recomposed. Any work it does must
 * tolerate repeated calls.
 */
@Composable
fun RefundConfirmationScreen(
    model: RefundConfirmationViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    goHome: () -> Unit,
    refundAmount: String
) {
    model.init()
    // The remember lambda runs only on the first composition, and the saved value is restored
    // after process death or a configuration change. After that, a new refundAmount argument is
    // ignored. For example, a first call with "120,00 €" and a later call with "95,00 €" both
    // display "120,00 €".
    val amount = rememberSaveable { mutableStateOf(refundAmount) }.value
    // The callbacks are wrapped in new lambdas rather than passed directly. Either way, a tap
    // calls the caller's function when the event fires.
    RefundConfirmationContent(
        onBackPressed = { onBackPressed() },
        onGoHomePressed = { goHome() },
        refundAmount = amount
    )
}

/**
 * Stateless layout. Every text except refundAmount comes from string resources, so tests and
 * previews can drive it with plain values.
 */
@Composable
internal fun RefundConfirmationContent(
    onBackPressed: () -> Unit,
    onGoHomePressed: () -> Unit,
    refundAmount: String
) {
    // The top bar's back icon calls the same onBackPressed as the second action button further
    // down. Both exits therefore lead to the same place.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_refunds),
                    navigationIcon = {
                        BackButton(
                            onClick = { onBackPressed() },
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        }
    ) {
        // padding(it) applies the Scaffold's inner padding, which keeps the content below the top
        // bar. It comes before verticalScroll so that the inset does not scroll away with the
        // content. The scroll lets the column be moved when large font scales make it taller than
        // the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(it)
                .verticalScroll(rememberScrollState())
                .background(ibColorGrey100),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Groups the informational part of the screen, stacked top to bottom: tick icon,
            // title, body, amount card, thanks text and reminder block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(Modifier.height(spacingLarge))
                // A null contentDescription marks the tick as decorative, so accessibility
                // services skip it. FillWidth scales the drawable to the 48 dp box width.
                Image(
                    painter = painterResource(id = R.drawable.ic_tick_green),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.FillWidth,
                )

                Text(
                    text = stringResource(id = R.string.label_refunds_confirmation_title),
                    modifier = Modifier.padding(spacingRegular),
                    style = headlineBig.copy(color = ibColorGrey800),
                    textAlign = TextAlign.Center,
                )

                // Both horizontal and vertical padding are set to spacingRegular, which gives the
                // same inset on all sides as the title's single-value padding.
                Text(
                    text = stringResource(id = R.string.label_refunds_confirmation_body),
                    modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
                    style = labelMedium,
                    textAlign = TextAlign.Center,
                )

                // The card's shadow depth comes from the theme dimension dimenSmall, not from the
                // Material default.
                val elevation = CardDefaults.cardElevation(
                    defaultElevation = dimenSmall
                )

                // The card has a fixed 80 dp height and square corners. The label and amount must
                // fit inside it, so very large font scales can clip the amount.
                ElevatedCard(
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .background(ibColorWhite),
                    shape = RectangleShape,
                    elevation = elevation
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Kotlin's String.uppercase() converts using the invariant locale, not the
                        // device locale. The localized label is uppercased the same way in every
                        // language.
                        Text(
                            text = stringResource(R.string.label_refunds_refundable_amount).uppercase(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacingRegular),
                            style = titleMedium,
                            textAlign = TextAlign.Center
                        )
                        // The amount string is shown exactly as passed in. Currency and number
                        // formatting happen wherever the caller builds it.
                        Text(
                            text = refundAmount,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacingRegular),
                            style = LabelXLarge,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Only top padding is set, so the thanks text sits directly above the spacer that
                // follows.
                Text(
                    text = stringResource(id = R.string.label_refunds_confirmation_thanks),
                    modifier = Modifier
                        .padding(top = spacingRegular),
                    style = labelMedium,
                    textAlign = TextAlign.Center,
                )

                // This larger gap separates the thank-you text from the reminder block.
                Spacer(modifier = Modifier.height(spacingXLarge))

                // With subMessage null only the message is shown, and the empty onSubMessageClick makes
                // tapping the block do nothing.
                HorizontalInfoBlock(
                    modifier = Modifier.padding(spacingRegular),
                    message = UiText.StringResource(R.string.label_refunds_confirmation_remember),
                    subMessage = null,
                    onSubMessageClick = {}
                )
            }

            // Two actions, both always enabled. The home action calls onGoHomePressed. The
            // bookings action, labelled with label_access_mmb_covid, calls onBackPressed, so it
            // behaves like the top bar back button.
            ActionRowCard(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(spacingRegular),
                actions =
                    listOf(
                        ActionButtonModel(
                            UiTag.FixedUiTag(EnumTag.Selectable),
                            icon = R.drawable.ic_home_red,
                            text = UiText.StringResource(R.string.button_go_to_home),
                            onClick = { onGoHomePressed() },
                            enabled = true
                        ),
                    ActionButtonModel(
                        UiTag.FixedUiTag(EnumTag.Selectable),
                        icon = R.drawable.ic_bookings,
                        text = UiText.StringResource(R.string.label_access_mmb_covid),
                        onClick = { onBackPressed() },
                        enabled = true
                    ),
                ),

            )
        }
    }
}

@FontScalePreviews
@Composable
private fun RefundConfirmationPreview() {
    IberiaTheme {

    }
}
