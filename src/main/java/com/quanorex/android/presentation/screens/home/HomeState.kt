/*
 * Holds home screen UI state: a Compose-observed flag for the booking sheet, a StateFlow whose
 * State carries a loading flag, and a snack bar flag in a MutableState the caller owns. Each flag
 * is set by its own methods, and readers recompose or collect as the values change.
 */
package com.quanorex.android.presentation.screens.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HomeState(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val scope: CoroutineScope,
    val scrollState: ScrollState,
    val snackBar: MutableState<Boolean>
) {
    var showBookingSheet by mutableStateOf(false)

    fun openBookingSheet() { showBookingSheet = true }
    fun closeBookingSheet() { showBookingSheet = false }

    data class State(val isLoading: Boolean = false)

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    fun loading(value: Boolean) {
        /**
         * update applies the copy atomically and retries it if another writer changed the value in
         * the meantime.
         */
        _state.update { it.copy(isLoading = value) }
    }

    fun showSnackBar() {
        snackBar.value = true

    }

    fun hideSnackBar() {
        snackBar.value = false
    }
}
