/*
 * A bottom sheet that shows one flight's number, date and route above a single button. The model
 * is stored in the fragment arguments, read back in onCreateView, and onViewCreated then fills the
 * views from it. An optional callback set through setDismissButtonAction runs when the button is
 * tapped, just before the sheet closes.
 */
package com.quanorex.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.DialogAircheckBinding

class IberiaAirCheckDialog() : BottomSheetDialogFragment() {

    /**
     * The model goes into the arguments, so a sheet the system recreates still shows it.
     */
    constructor(viewModel: AircheckDialogViewModel) : this() {
        arguments = Bundle().apply { putSerializable(VIEW_MODEL_KEY, viewModel) }
    }

    private lateinit var binding: DialogAircheckBinding

    private var cancelClickListener: (() -> Unit)? = null

    /**
     * Starts with all-empty defaults, so the flight block stays hidden when no model was passed.
     */
    private var flightInfo: AircheckDialogViewModel = AircheckDialogViewModel()

    companion object {
        const val VIEW_MODEL_KEY = "viewModel"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The safe cast keeps the defaults when the arguments are missing or hold another type.
        binding = DialogAircheckBinding.inflate(inflater, container, false)
        (arguments?.getSerializable(VIEW_MODEL_KEY) as? AircheckDialogViewModel)?.let {
            flightInfo = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flight block shows only when number, date and route are all non-empty; for example,
        // an empty date hides it even if the number and route are set.
        if (flightInfo.flightNumber.isNotEmpty()) {
            if (flightInfo.flightDate.isNotEmpty()) {
                if (flightInfo.originDestinationText.isNotEmpty()) {
                    binding.flightInfoContainer.visibility = View.VISIBLE
                    binding.flightDateTextView.text = flightInfo.flightDate
                    binding.flightNumberTextView.text = flightInfo.flightNumber
                    binding.flightOriginDestinationCustomTextView.text = flightInfo.originDestinationText
                } else {
                    binding.flightInfoContainer.visibility = View.GONE
                }
            } else {
                binding.flightInfoContainer.visibility = View.GONE
            }
        } else {
            binding.flightInfoContainer.visibility = View.GONE
        }

        // An empty label keeps the button text set in the layout.
        if (flightInfo.buttonText.isNotEmpty()) {
            binding.cancelButton.setText(flightInfo.buttonText)
        }

        // The listener runs before dismiss(). A sheet the system recreated has none, so the tap
        // only dismisses it.
        binding.cancelButton.setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * Held only in this instance and not in the arguments, so any new instance needs it set again.
     */
    fun setDismissButtonAction(listener: (() -> Unit)) {
        cancelClickListener = listener
    }
}
