package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme

// Preview composables for the current-flight and next-flight module states.
// Each preview wraps its content in the app theme.

@Preview
@Composable
private fun CurrentFlightRegularPreview() {
    IberiaTheme {
        // The empty onEvent lambda drops every event, so taps in the preview do nothing. All
        // displayed state comes from the fake view model instance.
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

/**
 * Each flight state gets its own preview function so it shows as a separate entry. Adding a state
 * means adding a fake instance and a matching function like these.
 */
@Preview
@Composable
private fun CurrentFlightAirShuttleRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightAirShuttleRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightActiveRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightActiveRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightCanceledRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightCanceledRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightDivertedRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightDivertedRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightLandedRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightLandedRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

/**
 * "Highlighted" comes from the fake view model only. Size stays ModuleSize.Regular, so this
 * preview and the next differ only in their fixture data.
 */
@Preview
@Composable
private fun CurrentFlightMultiSegmentsHighlightedPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightMultiSegmentsHighlightedFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun CurrentFlightMultiSegmentsRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.currentFlightMultiSegmentsRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

/**
 * The error previews follow the same pattern. The highlighted and regular variants differ only in
 * the fake instance passed.
 */
@Preview
@Composable
private fun NextFlightErrorHighlightedPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.nextFlightErrorHighlightedFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}

@Preview
@Composable
private fun NextFlightErrorRegularPreview() {
    IberiaTheme {
        HomeNextFlight(
            viewModel = HomeNextFlightViewModel.nextFlightErrorRegularFakeInstance,
            size = ModuleSize.Regular,
            onEvent = {}
        )
    }
}
