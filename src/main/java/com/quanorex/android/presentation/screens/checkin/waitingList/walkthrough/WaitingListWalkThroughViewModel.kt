/*
 * Holds the walkthrough's page content as a read-only StateFlow and forwards user actions to
 * analytics. The screen reads the state to get its pages and calls setUiEvent on every click.
 * setUiEvent maps each UiEvent onto the matching AnalyticsEvent with the same page number and
 * never changes the state. The initial UiState already holds all three steps, so nothing has to
 * load first.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

import androidx.lifecycle.ViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hilt builds this view model when the screen calls hiltViewModel(), and it injects the analytics
 * sender.
 */
@HiltViewModel
class WaitingListWalkThroughViewModel @Inject constructor(
    private val analytics: WaitingListWalkThroughAnalytics,
) : ViewModel() {

    /**
     * Only the asStateFlow view below is exposed, so callers can read the state but never write to
     * it.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The when covers every subtype of the sealed UiEvent, so a new event type will not compile
     * until it is mapped here. The page number passes through unchanged, for example Next(2)
     * becomes AnalyticsEvent.Next(2).
     */
    fun setUiEvent(uiEvent: UiEvent) {
        when(uiEvent) {
            is UiEvent.Back -> analytics.emitAnalyticEvent(
                AnalyticsEvent.Back(uiEvent.pageNumber)
            )
            is UiEvent.Exit -> analytics.emitAnalyticEvent(
                AnalyticsEvent.Exit(uiEvent.pageNumber)
            )
            is UiEvent.Next -> analytics.emitAnalyticEvent(
                AnalyticsEvent.Next(uiEvent.pageNumber)
            )
        }
    }

    /**
     * The keys are the page numbers 1 to 3. Each key maps to a header drawable and to string
     * resources wrapped in UiText, which are resolved into text later.
     */
    data class UiState(
        val walkThroughSteps: HashMap<Int, WalkThroughStep> = hashMapOf(
            1 to WalkThroughStep(
                headerImg = R.drawable.img_overbooking_step_1,
                title = UiText.StringResource(R.string.title_first_walkthrough_waiting_list),
                description = UiText.StringResource(R.string.label_first_walkthrough_waiting_list),
            ),
            2 to WalkThroughStep(
                headerImg = R.drawable.img_overbooking_step_2,
                title = UiText.StringResource(R.string.title_second_walkthrough_waiting_list),
                description = UiText.StringResource(R.string.label_second_walkthrough_waiting_list),
            ),
            3 to WalkThroughStep(
                headerImg = R.drawable.img_overbooking_step_3,
                title = UiText.StringResource(R.string.title_third_walkthrough_waiting_list),
                description = UiText.StringResource(R.string.label_third_walkthrough_waiting_list),
            )
        )
    )

    /**
     * Each event carries the pageNumber that the screen's click callback passes in.
     */
    sealed interface UiEvent {
        data class Exit(val pageNumber: Int) : UiEvent
        data class Back(val pageNumber: Int) : UiEvent
        data class Next(val pageNumber: Int) : UiEvent
    }
}
