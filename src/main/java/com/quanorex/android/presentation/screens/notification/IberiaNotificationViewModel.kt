/*
 * Fetches notifications through a use case, sorts them newest first and groups them into dated
 * sections for the notification screen, exposing the result as a StateFlow. The first collection
 * of uiState starts the initial load. Actions arrive through onAction. Selection changes toggle
 * ids in state directly, while read and delete requests launch coroutines. Each of those
 * coroutines looks up every id in the current state, saves a copy with a changed flag and reloads
 * the list after each successful save. A shared flow is set up for one-off events to the screen.
 */
package com.quanorex.android.presentation.screens.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import com.quanorex.android.domain.common.useCases.notification.GetNotificationsUseCase
import com.quanorex.android.domain.common.useCases.notification.UpsertNotificationUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.notification.components.NotificationItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class IberiaNotificationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val upsertNotificationUseCase: UpsertNotificationUseCase
) : ViewModel() {
    /**
     * Set only after getNotifications returns, so if the first collection is cancelled mid-fetch
     * the flag stays false and the next subscription fetches again.
     */
    private var hasLoadedInitialData = false

    private val _uiState: MutableStateFlow<State> =
        MutableStateFlow(
            State()
        )
    /**
     * With WhileSubscribed(5000) the upstream stops five seconds after the last collector leaves
     * and restarts on the next one, rerunning onStart; the flag keeps that restart from fetching
     * again.
     */
    val uiState: StateFlow<State> =
        _uiState.onStart {
            if (!hasLoadedInitialData) {
                getNotifications()
                hasLoadedInitialData = true
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), State())

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * On failure only the loading flag is cleared, so lists from an earlier successful fetch stay
     * on screen.
     */
    private suspend fun getNotifications() {
        when (val result = getNotificationsUseCase.execute(Unit)) {
            is Either.Success -> {
                val groupedNotifications = mutableListOf<NotificationItem>()
                val notifications = result.data
                // groupBy keeps keys in first-seen order and items in input order, so sorting
                // first yields newest days first with each day newest first. For items at Mon
                // 09:00, Tue 18:00 and Tue 08:00 the result is Tue [18:00, 08:00], then Mon
                // [09:00].
                val sortedNotifications = notifications.sortedByDescending { it.date }
                val notificationsGroupedByDate = sortedNotifications.groupBy { notification ->
                    notification.date.toLocalDate()
                }
                for ((date, notificationList) in notificationsGroupedByDate) {
                    // Each section header is the day formatted with
                    // WEEK_DAY_DAY_MONTH_COMMA_SEPARATED and uppercased.
                    groupedNotifications.add(
                        NotificationItem(
                            UiText.DynamicString(
                                date.toSelectedFormat(
                                    DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                                ).uppercase()
                            ),
                            notificationList
                        )
                    )
                }
                // The flat list keeps the use case's order; onAction searches it by id, so it must
                // be replaced together with the grouped list.
                _uiState.update {
                    it.copy(
                        loading = false,
                        notifications = result.data,
                        groupedNotifications = groupedNotifications
                    )
                }
            }

            is Either.Failure -> {
                updateLoading(false)
            }
        }
    }

    fun onAction(action: IberiaNotificationAction) {
        when (action) {
            is IberiaNotificationAction.ReadSelectedNotifications -> {
                viewModelScope.launch {
                    // Ids run one after another in one coroutine, and each successful save reloads
                    // the whole list before the next lookup, so three ids can cause three fetches.
                    // Ids missing from current state are skipped.
                    action.notificationsRead.forEach { notificationId ->
                        val existingNotification =
                            uiState.value.notifications.find { it.id == notificationId }
                        existingNotification?.let {
                            // Only the read flag changes; the rest of the model is saved as it was
                            // last fetched.
                            val notificationToUpsert =
                                existingNotification.copy(read = true)
                            when (val result =
                                upsertNotificationUseCase.execute(
                                    UpsertNotificationUseCase.Input(
                                        notificationToUpsert
                                    )
                                )) {
                                is Either.Success -> {
                                    val isSaved = result.data
                                    getNotifications()
                                }

                                is Either.Failure -> {
                                    val error: IberiaError = result.error
                                }
                            }
                        }
                    }
                }
            }

            is IberiaNotificationAction.SelectItem -> {
                // The toggle runs inside update, so it is applied atomically against the latest
                // state. For selection [a, b], selecting b gives [a] and selecting c gives [a, b,
                // c].
                _uiState.update {
                    val updatedSelection = it.selection.toMutableList().apply {
                        if (contains(action.itemSelectedId)) remove(action.itemSelectedId)
                        else add(action.itemSelectedId)
                    }
                    it.copy(
                        selection = updatedSelection.toList()
                    )
                }
            }

            is IberiaNotificationAction.DeleteSelectedNotifications -> {
                // Follows the same lookup, save and reload steps as marking read, but sets show to
                // false instead of removing the record.
                viewModelScope.launch {
                    action.notificationsToDelete.forEach { notificationId ->
                        val existingNotification =
                            uiState.value.notifications.find { it.id == notificationId }
                        existingNotification?.let {
                            val notificationToUpsert =
                                existingNotification.copy(show = false)
                            when (val result =
                                upsertNotificationUseCase.execute(
                                    UpsertNotificationUseCase.Input(
                                        notificationToUpsert
                                    )
                                )) {
                                is Either.Success -> {
                                    val isSaved = result.data
                                    getNotifications()
                                }

                                is Either.Failure -> {
                                    val error: IberiaError = result.error
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves every other field as it is.
     */
    private fun updateLoading(showLoading: Boolean) {
        _uiState.update {
            it.copy(loading = showLoading)
        }
    }

    /**
     * The when covers every AnalyticsEvent subtype, so adding a subtype requires a branch here.
     */
    fun sendAnalytics(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.SendAnalyticsOnInit -> {
                // No analytics are sent for this event.
            }
        }
    }

    /**
     * emit suspends, so it runs in viewModelScope. The shared flow has no replay, so an event
     * emitted while nothing collects is not delivered to later collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    sealed class Event

    /**
     * loading starts true so the screen shows progress until the first fetch finishes. selection
     * holds notification ids.
     */
    data class State(
        val loading: Boolean = true,
        val notifications: List<IberiaNotificationModel> = emptyList(),
        val groupedNotifications: List<NotificationItem> = emptyList(),
        val selection: List<String> = emptyList()
    )

    sealed class AnalyticsEvent {
        data object SendAnalyticsOnInit : AnalyticsEvent()
    }
}
