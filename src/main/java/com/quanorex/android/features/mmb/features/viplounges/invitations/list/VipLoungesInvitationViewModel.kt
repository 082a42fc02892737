/*
 * Holds the screen state and one-off navigation events for a list of lounge invitations grouped by
 * segment. initialize takes a model handed over through ParameterService, or else keeps the one
 * already held with its updated flag cleared. It then maps that model into UiState rows and the
 * snackbar flag. Row clicks come in through setUiEvent and become GoToForm events on the shared
 * flow. setUiState only swaps the held model, so initialize must run afterwards for the list to
 * show it.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.android.features.mmb.features.viplounges.invitations.mapper.VipLoungesInvitationMapper
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesInvitationForm
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesUiModel
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VipLoungesInvitationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val vipLoungesInvitationMapper: VipLoungesInvitationMapper,
    private val vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Survives repeated initialize calls, so coming back without a new model still shows the last
     * list.
     */
    private var vipLoungesModel: VipLoungesUiModel? = null

    fun initialize() {
        vipLoungesInvitationsAnalytics.emitAnalyticEvent(
            VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationListShow
        )

        // The cast is nullable, so a missing key gives null, but a stored value of another type
        // would throw ClassCastException.
        val value =
            parameterService.getValue(MMBNavArgsKeys.VipLoungesModel.key) as VipLoungesUiModel?
        if (value != null) {
            vipLoungesModel = value
        } else {
            // No new model passed: keep the current one but clear its updated flag
            vipLoungesModel = vipLoungesModel?.copy(updated = false)
        }

        // With no model at all the state is left untouched, so the list keeps its default empty
        // value.
        vipLoungesModel?.let {
            _state.update { state ->
                state.copy(
                    segmentInvitation = vipLoungesInvitationMapper.toSegmentInvitation(it.model),
                    showSnackBarSendInvitation = it.updated
                )
            }
        }
    }

    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.ClickInvitation -> {
                vipLoungesModel?.model?.let { vipLoungesModel ->
                    if (uiEvent.segmentInvitation.invitationInfo is InvitationInfo.Available) {
                        emitEvent(
                            Event.GoToForm(
                                typeForm = VipLoungesInvitationForm.Empty(
                                    flowId = vipLoungesModel.flowId,
                                    segmentId = uiEvent.segmentInvitation.segmentId
                                )
                            )
                        )
                    } else {
                        // Otherwise the clicked row is resolved back to its source invitation by
                        // segment id, then by comparing the invitation id in string form. If
                        // either lookup fails, no event is emitted.
                        val segment = vipLoungesModel.segments.find {
                            it.id == uiEvent.segmentInvitation.segmentId
                        }

                        val invitation =
                            segment?.invitations?.find { it.id.toString() == uiEvent.segmentInvitation.invitationId }

                        invitation?.let { invitation ->
                            emitEvent(
                                Event.GoToForm(
                                    typeForm = VipLoungesInvitationForm.Edit(
                                        flowId = vipLoungesModel.flowId,
                                        invitationId = uiEvent.segmentInvitation.invitationId,
                                        passengerName = invitation.passengerName,
                                        passengerSurname = invitation.passengerSurname
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Clears only the snackbar flag, so the next initialize without a new model shows no
            // snackbar either.
            UiEvent.HideSendInvitationMsg -> hideSendInvitationMsg()
        }
    }

    private fun hideSendInvitationMsg() {
        _state.update{ it.copy(showSnackBarSendInvitation = false)}
    }

    private fun emitEvent(event: Event) {
        // Launching in viewModelScope lets non-suspending callers emit; no launch runs once the
        // ViewModel is cleared.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Does not touch _state; the list changes only on the next initialize.
     */
    fun setUiState(vipLoungesModel: VipLoungesUiModel?) {
        this.vipLoungesModel = vipLoungesModel
    }
    /**
     * termsAndConditionsUrl joins the exclusiveService base from Environment with a string
     * resource. loading keeps its default here, because nothing in this class sets it.
     */
    data class UiState(
        val segmentInvitation: List<SegmentInvitation> = emptyList(),
        val termsAndConditionsUrl: UiText = UiText.UiTextConcatenation(
            listOf(
                UiText.DynamicString(Environment.exclusiveService),
                UiText.StringResource(CommonR.string.link_invitee_flight_conditions_vip_room)
            )
        ),
        val loading: Boolean = false,
        val showSnackBarSendInvitation: Boolean = false
    )

    sealed class Event {
        data class GoToForm(val typeForm: VipLoungesInvitationForm) : Event()
    }

    sealed class UiEvent {
        data class ClickInvitation(val segmentInvitation: SegmentInvitationClick) : UiEvent()
        data object HideSendInvitationMsg : UiEvent()
    }
}
