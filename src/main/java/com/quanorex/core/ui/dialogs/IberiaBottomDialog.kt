package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.DialogBottomIberiaBinding

class IberiaBottomDialog() : BottomSheetDialogFragment() {

    /**
     * The model goes into the arguments, so a sheet the system recreates still shows it.
     */
    constructor(viewModel: IberiaBottomDialogViewModel) : this() {
        arguments = Bundle().apply { putSerializable(VIEW_MODEL_KEY, viewModel) }
    }

    private val viewModel: IberiaBottomDialogViewModel
        get() = arguments?.getSerializable(VIEW_MODEL_KEY) as IberiaBottomDialogViewModel

    private lateinit var binding: DialogBottomIberiaBinding

    /**
     * Assigned directly or through setDismissButtonAction. A sheet the system recreated has none,
     * so the tap only dismisses it.
     */
    var cancelClickListener: (() -> Unit)? = null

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
            cancelClickListener?.invoke()
            dismiss()
        }
    }

        fun setDismissButtonAction(listener: (() -> Unit)) {
        cancelClickListener = listener
    }

    companion object {
        const val VIEW_MODEL_KEY = "viewModel"
    }
}
