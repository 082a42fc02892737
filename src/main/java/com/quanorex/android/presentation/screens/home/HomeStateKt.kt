/*
 * Creates and remembers a HomeState for a composable, filling each constructor argument from
 * composition locals or remembered defaults unless the caller passes its own.
 */
@file:JvmName("HomeStateKt")

package com.quanorex.android.presentation.screens.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberHomeState(
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    scrollState: ScrollState = rememberScrollState(),
    snackBar: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember {
    // With no keys, remember builds the HomeState only once; later calls return that same instance
    // even when different arguments are passed, until it leaves composition.
    HomeState(
        context,
        lifecycleOwner,
        scope,
        scrollState,
        snackBar
    )
}
