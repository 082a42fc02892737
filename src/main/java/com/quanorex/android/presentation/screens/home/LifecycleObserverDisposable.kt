/*
 * Removes the given lifecycle observer from the HomeState's lifecycle owner when the enclosing
 * DisposableEffect is disposed. The owner is read at dispose time, not when this object is built.
 */
package com.quanorex.android.presentation.screens.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver

private class LifecycleObserverDisposable(
    private val homeState: HomeState,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.homeState.lifecycleOwner.lifecycle.removeObserver(this.observer)
    }
}
