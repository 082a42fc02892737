/*
 * Renders the VIP lounge invitation list and connects it to VipLoungesInvitationViewModel. Taps on
 * the list go to the view model as UiEvents, and navigation to a form comes back only through its
 * event flow. Loading starts when the lifecycle reports ON_CREATE, and the screen then redraws
 * from the collected state. That state also holds the terms URL and a flag that shows a snackbar
 * saying the invitation was sent.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.mmb.features.viplounges.invitations.components.VipLoungesInvitationTopBar
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesInvitationForm
import kotlinx.coroutines.flow.collectLatest

/**
 * onInvitationClick is never called straight from a list tap; it runs only when the view model
 * emits GoToForm.
 */
@Composable
fun VipLoungesInvitationListScreen(
    viewModel: VipLoungesInvitationViewModel = hiltViewModel(),
    onInvitationClick: (VipLoungesInvitationForm) -> Unit,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    // System back goes to the same callback as the top bar's back button.
    BackHandler { onBackClick() }

    val event = viewModel.event
    // Keyed on the flow instance, so collection restarts only if the view model exposes a new
    // flow. collectLatest cancels handling of a previous event when a newer one arrives.
    LaunchedEffect(event) {
        event.collectLatest { navigation ->
            when (navigation) {
                is VipLoungesInvitationViewModel.Event.GoToForm -> {
                    onInvitationClick(
                        navigation.typeForm
                    )
                }
            }
        }
    }

    // Only ON_CREATE starts loading; every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.initialize()
            }
            else -> {}
        }
    }

    // The click lambdas read state.value when tapped, so they see the current URL and segments
    // rather than values captured at composition.
    val state = viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            VipLoungesInvitationTopBar(onBackClick = onBackClick)
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddings ->
        VipLoungesInvitationListContent(
            modifier = Modifier.padding(paddings),
            segmentInvitation = state.value.segmentInvitation,
        ){ clickAction ->
            when (clickAction) {
                is VipLoungesInvitationListAction.OnClickSegment -> viewModel.setUiEvent(VipLoungesInvitationViewModel.UiEvent.ClickInvitation(clickAction.segmentInvitation))
                // The terms URL is resolved from UiText with the current context at click time.
                VipLoungesInvitationListAction.OnClickTermsAndConditions -> context.openUrl(
                    state.value.termsAndConditionsUrl.asString(context), interactionLevel = WebInteractionLevel.LIGHT)
            }
        }
    }

    // Drawn after the Scaffold so it sits above its content. When the snackbar finishes, it sends
    // HideSendInvitationMsg to the view model.
    if(state.value.showSnackBarSendInvitation){
        CustomSnackBar(
            modifier = Modifier.systemBarsPadding(),
            type = CustomSnackBarType.INFORMATION,
            showSnackBar = true,
            durationType = CustomSnackBarDuration.LONG,
            msgToShow = listOf(
                UiText.StringResource(R.string.label_invitation_sent_title),
            ),
            onFinish = { viewModel.setUiEvent(VipLoungesInvitationViewModel.UiEvent.HideSendInvitationMsg) },
        )
    }
}
