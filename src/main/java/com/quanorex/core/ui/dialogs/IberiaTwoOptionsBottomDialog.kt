/*
 * Shows a bottom sheet with an icon, title, description and two buttons, all taken from an
 * IberiaTwoOptionsBottomDialogViewModel passed to the constructor. Callers supply the two click
 * actions through setOnButtonAction. Each button runs its action and then dismisses the sheet.
 */
package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.DialogBottomIberiaTwoOptionsBinding

class IberiaTwoOptionsBottomDialog(viewModel: IberiaTwoOptionsBottomDialogViewModel) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomIberiaTwoOptionsBinding
    private var viewModel: IberiaTwoOptionsBottomDialogViewModel = viewModel
    /**
     * Both lambdas are lateinit, so setOnButtonAction must run before either button is tapped;
     * otherwise the tap throws UninitializedPropertyAccessException.
     */
    lateinit var firstButtonClickListener: () -> Unit
    lateinit var secondButtonClickListener: () -> Unit

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomIberiaTwoOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogDescription.text = viewModel.description
        binding.dialogTitle.text = viewModel.title
        binding.dialogIcon.setImageResource(viewModel.icon)
        binding.deleteButton.text = viewModel.buttonText
        // deleteButton is the first button: it shows buttonText and runs firstButtonClickListener.
        // continueButton pairs with buttonText2 and the second listener.
        binding.deleteButton.setOnClickListener {
            firstButtonClickListener.invoke()
            dismiss()
        }
        binding.continueButton.text = viewModel.buttonText2
        binding.continueButton.setOnClickListener {
            secondButtonClickListener.invoke()
            dismiss()
        }
    }

    fun setOnButtonAction(listener1: () -> Unit, listener2: () -> Unit) {
        firstButtonClickListener = listener1
        secondButtonClickListener = listener2
    }
}
