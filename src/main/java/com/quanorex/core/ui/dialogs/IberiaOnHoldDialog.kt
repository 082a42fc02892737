/*
 * Shows a bottom sheet of on-hold choices from a caller-supplied BottomControlsViewModel and
 * forwards each tap to a callback the caller registers. The caller must set the callbacks before
 * the user taps, because the click handlers read the lateinit fields only when a button is
 * pressed.
 */
package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.DialogOnHoldBinding
import com.quanorex.common.viewModels.BottomControlsViewModel

class IberiaOnHoldDialog(
    private val onHoldBottomControlsViewModel: BottomControlsViewModel
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogOnHoldBinding
    /**
     * Stays unset until setFirstButtonAction runs, so a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var button1ClickListener: (String) -> Unit
    private lateinit var button2ClickListener: (String) -> Unit
    private lateinit var cancelClickListener: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOnHoldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onHoldOptionsButtons.bind(onHoldBottomControlsViewModel)
        binding.onHoldOptionsButtons.onButton1Click {
            button1ClickListener.invoke(onHoldBottomControlsViewModel.button1.id)
        }
        // The second click handler is installed only when the view model has a second button, so
        // button2ClickListener may stay unset when there is none.
        onHoldBottomControlsViewModel.button2?.let { _ ->
            binding.onHoldOptionsButtons.onButton2Click {
                button2ClickListener.invoke(onHoldBottomControlsViewModel.button2!!.id)
            }
        }
        // The sheet does not close itself here; dismissing is left to the cancel callback.
        binding.cancelButton.setOnClickListener {
            cancelClickListener.invoke()
        }
    }

    fun setFirstButtonAction(listener: (String) -> Unit) {
        button1ClickListener = listener
    }

    fun setSecondButtonAction(listener: (String) -> Unit) {
        button2ClickListener = listener
    }

    fun setDismissButtonAction(listener: () -> Unit) {
        cancelClickListener = listener
    }
}
