/*
 * Shows the voluntary refund error screen and picks its title, body text and first action from a
 * RefundErrorType. RefundErrorScreen keeps the type in saveable state and replaces it on the
 * ON_CREATE lifecycle event with a value read from the parameter service. It also reports
 * analytics once and builds a dial action for the call center number. It then passes the type and
 * the callbacks to RefundErrorContent, which holds no state and draws a scaffold with a
 * back-enabled top bar, a white message block and a two-button action card. Three previews render
 * the content for each type with no-op callbacks.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.error

import android.content.Intent
import android.net.Uri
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys

@Composable
fun RefundErrorScreen(
    onBackPressed: () -> Unit,
    onGoHomePressed: () -> Unit
) {
    // The state starts as REFUND_ERROR, so the screen has a valid type before the lifecycle
    // callback runs or when no argument was stored. rememberSaveable keeps the chosen type across
    // configuration changes.
    var refundErrorFlow by rememberSaveable { mutableStateOf(RefundErrorType.REFUND_ERROR) }

    val parameterService = localParameterService.current
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The value is read as Any and is assigned only when it is a RefundErrorType. A
                // missing value, or one of another type, leaves the current state unchanged.
                val value = parameterService.getValue<Any>(MMBNavArgsKeys.RefundErrorType.key)
                if (value is RefundErrorType) {
                    refundErrorFlow = value
                }
            }
            else -> {}
        }
    }


    val analyticsHelper = LocalAnalyticsHelper.current
    // Because the effect is keyed on Unit, the flow start and the view event are sent once when
    // the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        analyticsHelper.initFlow(Analytics.FlowViews.REFUND_CASH)
        analyticsHelper.sendViewEvent("ErrorReembolso")
    }


    // Call center
    val context = LocalContext.current
    // The dialer is started from the application context rather than an activity, which is why the
    // intent below needs FLAG_ACTIVITY_NEW_TASK.
    val appContext = context.applicationContext

    val callCenter = stringResource(id = R.string.label_callcenter_number)
    // Builds an ACTION_DIAL intent with a tel: URI from the localized call center number.
    // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
    // user.
    val onCallCenter = {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCenter"))
        try {
            // An activity started from a non-activity context needs the new-task flag, otherwise
            // startActivity throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext.startActivity(intent)
        } catch (s: SecurityException) {
            // Dialing is not allowed; the tap is ignored
        }
    }

    // Arguments are passed by position in RefundErrorContent's order, which puts onGoHomePressed
    // before onBackPressed, the reverse of this function's parameters. Swapping them here would
    // swap what the home and back actions do.
    RefundErrorContent(
        refundErrorFlow,
        onGoHomePressed,
        onBackPressed,
        onCallCenter
    )
}

/**
 * The UI depends only on errorFlow and the three callbacks, which lets the previews below render
 * each case without the parameter service or analytics.
 */
@Composable
internal fun RefundErrorContent(
    errorFlow: RefundErrorType,
    onGoHomePressed: () -> Unit,
    onBackPressed: () -> Unit,
    onCallCenter: () -> Unit
) {
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_refunds),
                    navigationIcon = {
                        BackButton(onClick = onBackPressed)
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .background(ibColorGrey100),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This inner white column holds the icon, title and body. The outer column's
            // SpaceBetween arrangement places it at the top and the action card at the bottom of
            // the grey area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(spacing2XLarge))
                Image(
                    painter = painterResource(id = R.drawable.ic_info_black),
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.size(48.dp),
                    contentDescription = null
                )
                // The title has only two variants: REFUND_ERROR gets the refund error title, while
                // IBCOM and NO_IBCOM share the no-refunds-web title.
                val title =
                    if (errorFlow == RefundErrorType.REFUND_ERROR)
                        stringResource(id = R.string.label_refunds_error_title)
                    else
                        stringResource(id = R.string.label_no_refunds_web_title)
                Text(
                    text = title,
                    Modifier.padding(spacingRegular),
                    textAlign = TextAlign.Center,
                    style = headlineBig.copy(color = ibColorGrey800)
                )
                // Unlike the title, the body has one string per type. This when is an expression
                // with no else branch, so it compiles only while it covers every RefundErrorType
                // value, and a new value needs a branch here.
                val body = when (errorFlow) {
                    RefundErrorType.REFUND_ERROR -> stringResource(id = R.string.label_refunds_error_body)
                    RefundErrorType.IBCOM -> stringResource(id = R.string.label_no_refunds_web_body)
                    RefundErrorType.NO_IBCOM -> stringResource(id = R.string.label_no_refunds_no_web_body)
                }

                Text(
                    text = body,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(spacingRegular),
                    style = labelMedium
                )
                Spacer(modifier = Modifier.height(spacingXLarge))
            }
            // Only IBCOM offers the call center button, wired to the dial action. For REFUND_ERROR
            // and NO_IBCOM the first button calls onGoHomePressed instead.
            val firstButton =
                if (errorFlow == RefundErrorType.IBCOM) {
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.Selectable),
                        icon = R.drawable.ic_phone,
                        text = UiText.StringResource(R.string.button_call_center),
                        onClick = onCallCenter,
                        enabled = true
                    )
                } else {
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.Selectable),
                        icon = R.drawable.ic_home_red,
                        text = UiText.StringResource(R.string.button_go_to_home),
                        onClick = onGoHomePressed,
                        enabled = true
                    )
                }
            // The bookings button reuses onBackPressed, so it leaves the screen the same way as
            // the top bar back button.
            val bookingsButton = ActionButtonModel(
                id = UiTag.FixedUiTag(EnumTag.Selectable),
                icon = R.drawable.ic_bookings,
                text = UiText.StringResource(R.string.label_access_the_booking),
                onClick = onBackPressed,
                enabled = true
            )
            // The card always shows exactly two actions, in order: the type-dependent first
            // button, then the bookings button.
            ActionRowCard(
                modifier = Modifier.padding(spacingRegular),
                actions = listOf(firstButton, bookingsButton)
            )
        }
    }
}


/**
 * Renders the IBCOM case: the shared no-refunds-web title, the web body text and the call center
 * button.
 */
@Composable
@Preview
private fun RefundErrorIBCOMdPreview() {
    IberiaTheme {
        RefundErrorContent(RefundErrorType.IBCOM, {}, {}, {})
    }
}

/**
 * Renders the NO_IBCOM case: the same title as IBCOM but its own body text, with the go-home
 * button in first place.
 */
@Composable
@Preview
private fun RefundErrorNoIBCOMPreview() {
    IberiaTheme {
        RefundErrorContent(RefundErrorType.NO_IBCOM, {}, {}, {})
    }
}

/**
 * Renders the REFUND_ERROR case: the refund error title and body, with the go-home button in first
 * place.
 */
@Composable
@Preview
private fun RefundVoluntaryErrorPreview() {
    IberiaTheme {
        RefundErrorContent(RefundErrorType.REFUND_ERROR, {}, {}, {})
    }
}
