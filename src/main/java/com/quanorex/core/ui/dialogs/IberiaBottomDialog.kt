package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.DialogBottomIberiaBinding

class IberiaBottomDialog(
     private val viewModel: IberiaBottomDialogViewModel
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomIberiaBinding

    /**
     * This must be assigned, directly or through setDismissButtonAction, before the button is
     * tapped, or the click throws.
     */
    lateinit var cancelClickListener: (() -> Unit)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogBottomIberiaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //configure the dialog
        binding.dialogDescription.text = viewModel.description
        binding.dialogTitle.text = viewModel.title
        binding.dialogIcon.setImageResource(viewModel.icon)
        binding.button.text = viewModel.buttonText
        // The caller's action runs first, then the sheet closes.
        binding.button.setOnClickListener {
            cancelClickListener()
            dismiss()
        }
    }

        fun setDismissButtonAction(listener: (() -> Unit)) {
        cancelClickListener = listener
    }
}
