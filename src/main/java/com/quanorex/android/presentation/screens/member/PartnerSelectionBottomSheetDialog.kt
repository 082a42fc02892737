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

class PartnerSelectionBottomSheetDialog() : BottomSheetDialogFragment() {

    /**
     * The partners go into the arguments, so a sheet the system recreates still lists them. The
     * callback cannot go there: a recreated sheet has none, and a choice only dismisses it.
     */
    constructor(
        partners: List<PartnerUiModel>,
        onPartnerSelected: (PartnerUiModel?) -> Unit
    ) : this() {
        arguments = Bundle().apply { putSerializable(PARTNERS_KEY, ArrayList(partners)) }
        this.onPartnerSelected = onPartnerSelected
    }

    @Suppress("UNCHECKED_CAST")
    private val partners: List<PartnerUiModel>
        get() = arguments?.getSerializable(PARTNERS_KEY) as? List<PartnerUiModel> ?: emptyList()

    private var onPartnerSelected: ((PartnerUiModel?) -> Unit)? = null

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
                            onPartnerSelected?.invoke(partner)
                            // Runs after the callback, so the sheet closes once a partner, or
                            // none, is chosen.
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
        private const val PARTNERS_KEY: String = "partners"
    }
}
