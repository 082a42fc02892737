/*
 * Defines the closed set of navigation requests as one sealed interface. Payload-free destinations
 * are data objects, while the rest are data classes carrying launchers, flags or models. Because
 * the interface is sealed, a `when` over MapEvent can cover every case without an else branch.
 */
package com.android.core.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.initialization.Initialization

sealed interface MapEvent {
	/**
	 * Holds the Compose-managed launcher itself, so equality and hashing of this event follow the
	 * launcher's own equals.
	 */
	data class RedirectToLogin(val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) : MapEvent

	data class NavigateToEditPassengerData(val data: String) : MapEvent

	data class NavigateToWebView(val data: String) : MapEvent

	/**
	 * Unlike RedirectToLogin, the launcher here is a plain ActivityResultLauncher and may be null.
	 */
	data class NavigateToLoginFromBKI(val data: ActivityResultLauncher<Intent>?) : MapEvent

	data object NavigateToEditContactData : MapEvent

	data object NavigateToContactData : MapEvent

	data object NavigateToForgetPassword : MapEvent

	/**
	 * Built with no argument, removeInitialization stays null, so two such events compare equal.
	 */
	data class NavigateToContinueInitialNavigationNextStep(val removeInitialization: Initialization? = null) : MapEvent

	data object NavigateToEditUserData : MapEvent

	data object NavigateToVoucherSearch : MapEvent

	data object NavigateToVoucherCombine : MapEvent

	data class NavigateToPasses(val ancillariesSummaryModel: AncillariesSummaryModel? = null) : MapEvent

	/**
	 * priceBreakdownProvider is nullable but has no default, so callers must pass it explicitly,
	 * even as null.
	 */
	data class NavigateToPayment(val data: PaymentDataBridge, val priceBreakdownProvider: PriceBreakdownProvider?) : MapEvent

	data class NavigateToUserArea(val closeActivity: Boolean) : MapEvent

	data class NavigateToNavigateToClassicItem(val data: BottomNavItem) : MapEvent

	data object NavigateToDebugMenu : MapEvent

	data class NavigateToBookingSearchActivity(val search: Boolean, val reset: Boolean) : MapEvent

	data object NavigateToBoardingPasses : MapEvent

	data object NavigateBackToMMB : MapEvent
}
