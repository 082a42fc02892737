/*
 * Shows the name, surname, phone and title from the view model in a bottom sheet, each row
 * labelled with a localized string, and offers two buttons that each run a callback and then close
 * the sheet. onCreateView inflates the binding, and onViewCreated fills the rows and wires the
 * buttons. setOnButtonAction must be called before either button is tapped, because the two
 * callbacks are lateinit and invoking one that was never set throws.
 */
package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.databinding.DialogBottomIberiaUpdateDataBinding

class IberiaUpdateDataDialog(
    private var viewModel: IberiaUpdateDataBottomDialogViewModel,
    val localizationUtils: LocalizationUtils
) :
    BottomSheetDialogFragment() {
    private lateinit var binding: DialogBottomIberiaUpdateDataBinding
    lateinit var firstButtonClickListener: () -> Unit
    lateinit var secondButtonClickListener: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomIberiaUpdateDataBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemUpdateName.value.text = viewModel.name
        binding.itemUpdateLastName.value.text = viewModel.lastname
        binding.itemUpdatePhone.value.text = (viewModel.phonePrefix + " " + viewModel.phone)
        binding.itemUpdateTitle.value.text = viewModel.title

        binding.itemUpdateName.labelTitle.text = localizationUtils.get(R.string.label_name)
        binding.itemUpdateLastName.labelTitle.text = localizationUtils.get(R.string.label_surname)
        binding.itemUpdatePhone.labelTitle.text =
            localizationUtils.get(R.string.hint_phone_number)
        binding.itemUpdateTitle.labelTitle.text =
            localizationUtils.get(R.string.hint_title)

        // Rows are only ever switched to VISIBLE here and never hidden, so a row whose value is
        // null or blank keeps the visibility it started with.
        if (!viewModel.name.isNullOrBlank()) {
            binding.itemUpdateName.itemContainer.visibility = View.VISIBLE
        }
        if (!viewModel.lastname.isNullOrBlank()) {
            binding.itemUpdateLastName.itemContainer.visibility = View.VISIBLE
        }
        // Visibility depends on the phone alone, so a row with a prefix but a blank phone stays as
        // it was.
        if (!viewModel.phone.isNullOrBlank()) {
            binding.itemUpdatePhone.itemContainer.visibility = View.VISIBLE
        }
        if (!viewModel.title.isNullOrBlank()) {
            binding.itemUpdateTitle.itemContainer.visibility = View.VISIBLE
        }

        // The callback runs before dismiss, so it executes while the sheet is still attached.
        binding.updateButton.setOnClickListener {
            firstButtonClickListener.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            secondButtonClickListener.invoke()
            dismiss()
        }
    }

    fun setOnButtonAction(listener1: () -> Unit, listener2: () -> Unit) {
        firstButtonClickListener = listener1
        secondButtonClickListener = listener2
    }
}
