/*
 * Shows a bottom sheet whose Compose content renders an express checkout panel from the caller-set
 * viewModel, passing each pay or other-methods tap and its boolean to the matching callback.
 * Assign viewModel before the view is created.
 */
package com.quanorex.trips.onhold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutSheetContent

class GooglePayBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * A plain property, not Compose state, so assigning it after composition does not redraw the
     * sheet; while null, the sheet shows empty strings and taps do nothing.
     */
    var viewModel: ViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ExpressCheckoutSheetContent (
                        totalAmount = viewModel?.totalAmount ?: "",
                        termsAndConditions = viewModel?.termsAndConditions ?: "",
                        onPay = { checked -> viewModel?.onPay?.invoke(checked) },
                        onOtherMethods = { checked -> viewModel?.onOtherMethods?.invoke(checked) },
                    )
                }
            }
        }

        return contentView
    }

    data class ViewModel(
        val totalAmount: String,
        val termsAndConditions: String,
        val onPay: (Boolean) -> Unit,
        val onOtherMethods: (Boolean) -> Unit
    )
}
