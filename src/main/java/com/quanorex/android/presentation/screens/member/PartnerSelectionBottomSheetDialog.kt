package com.quanorex.android.presentation.screens.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel

class PartnerSelectionBottomSheetDialog(
    private val partners: List<PartnerUiModel>,
    private val onPartnerSelected: (PartnerUiModel) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = context?.let { ctx ->
        ComposeView(ctx).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                IberiaTheme {
                    // Keyed on the fragment instance, so the handler is rebuilt only if that
                    // instance changes.
                    val handlePartnerClick = remember(this@PartnerSelectionBottomSheetDialog) {
                        { partner: PartnerUiModel? ->
                            partner?.let(onPartnerSelected)
                            // Runs after the callback, so the sheet closes once a partner is
                            // chosen.
                            this@PartnerSelectionBottomSheetDialog.dismiss()
                        }
                    }
                    PartnerSelectionDialog(
                        partners = partners,
                        onPartnerSelected = handlePartnerClick
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
