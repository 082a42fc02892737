/*
 * Holds error and loading state as Compose state for subclass view models. Subclasses write the
 * protected mutable states, and screens read them through the read-only State views. clearError
 * puts the error back to None.
 */
package com.quanorex.android.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError

@Deprecated("")
open class BaseViewModel : ViewModel() {

    protected val _error: MutableState<IberiaError> = mutableStateOf(IberiaCoreError.None)
    protected val _isLoading: MutableState<Boolean> = mutableStateOf(false)

    val error: State<IberiaError> = _error
    val isLoading: State<Boolean> = _isLoading

    fun clearError() {
        _error.value = IberiaCoreError.None
    }

    /**
     * Sets the state to block applied to its current value, so _isLoading.update { !it } turns
     * false into true.
     */
    protected fun <T> MutableState<T>.update(block: (T) -> T) {
        value = block(value)
    }

}
