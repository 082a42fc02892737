/*
 * Builds the settings home screen: a flat gray top bar and SettingsHomeContent inside a Scaffold,
 * with a full-screen currency picker drawn over it while a local flag is set. The home view model
 * feeds the settings content and currency information, and the currency view model feeds the
 * picker options. Both system back and the top bar back button go through one interceptor, so back
 * closes the picker before leaving the screen.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun SettingsHomeScreen(onBackPressed: () -> Unit,
                       onLocationPressed: () -> Unit,
                       viewModel: SettingsHomeViewModel = hiltViewModel(),
                       currencyViewModel: SettingsCurrencyViewModel = hiltViewModel()) {
    // Picker visibility lives only in this composition; remember keeps it across recompositions,
    // and it starts false each time the screen enters composition.
    val showCurrencyPicker = remember { mutableStateOf(false) }
    // Both states are read through .value inside callbacks, so each click sees the latest emitted
    // state, not a copy captured at first composition.
    val homeState = viewModel.state.collectAsState()
    val currencyState = currencyViewModel.state.collectAsState()

    // Back closes the currency picker first, if it is open
    val onBackPressedIntercept = {
        if (showCurrencyPicker.value) {
            showCurrencyPicker.value = false
        } else {
            onBackPressed()
        }
    }

    // Always enabled, so a system back never skips the picker check and calls onBackPressed
    // directly.
    BackHandler {
        onBackPressedIntercept()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(topBar = {
            IberiaTopBar(model = IberiaTopBarModel(title = UiText.StringResource(R.string.label_settings),
                navigationIcon = {
                    BackButton(onClick = onBackPressedIntercept)
                }),
                style = CustomTopBarStyle.FlatGray)
        },
            backgroundColor = ibColorGrey100,
            content = {
                return@Scaffold Box(modifier = Modifier
                    .padding(paddingValues = it)
                    .fillMaxSize()) {
                    SettingsHomeContent(viewModel = viewModel,
                        screenState = rememberScreenState(),
                        onCurrencyPressed = {
                            showCurrencyPicker.value = true
                        },
                        onLocationPressed = onLocationPressed)
                }
            })
        // Placed after the Scaffold in the same Box, so the picker draws on top of the whole
        // screen, top bar included.
        if (showCurrencyPicker.value) {
            FullScreenPicker(
                uiModel = FullScreenPickerModel(title = UiText.StringResource(R.string.label_currency),
                    options = currencyState.value.currencyOptions,
                    allowSearch = true),
                onSelected = {
                    currencyViewModel.onCurrencyChosen(it.id)
                    viewModel.getCurrencyInformation(homeState.value.currencies)
                    showCurrencyPicker.value = false
                }, onDismiss = {
                    showCurrencyPicker.value = false
                })
        }
    }
}
