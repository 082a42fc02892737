/*
 * Shows one stepper row per passenger type and keeps the rows' allowed changes in step with each
 * other. bind stores the models, lets the handler set the button states, and builds the rows. Each
 * stepper change goes to the handler, which recomputes allowed changes across the whole list, and
 * then the collection redraws. getSelectedPassengers reads the stored models, so it needs an
 * earlier bind.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.databinding.ViewPassengerPickerBinding
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.utils.PassengerSelectionHandler
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel.SelectedPassengers
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.collection.ImpCollectionView

class PassengerSelectionView : ImpCustomViewGroup<List<SelectedPassengerViewModel>, ViewPassengerPickerBinding> {

    /**
     * Only the two-argument constructor creates a handler; with the others it stays null and the
     * ?. calls do nothing.
     */
    var passengerSelectionHandler: PassengerSelectionHandler? = null

    private lateinit var viewModels: List<SelectedPassengerViewModel>

    /**
     * A null context throws at once because of !!.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        this.passengerSelectionHandler = PassengerSelectionHandler(LocalizationUtils(context))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun inflateAndBind(): ViewPassengerPickerBinding =
            ViewPassengerPickerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: List<SelectedPassengerViewModel>) {
        viewModels = model
        // Button states are set before the rows are built, so new rows bind against updated
        // models.
        passengerSelectionHandler?.updateButtonStates(model)

        (binding.passengerSelectionCollectionView as ImpCollectionView<PassengerTypeItemView, SelectedPassengerViewModel>)
                .setList(model) {
                    PassengerTypeItemView(context).apply {
                        // Each row's callback captures this bind's list, so changes are weighed
                        // against every passenger type.
                        onValueChange { passengerTypeId, newTotalValue ->
                            onItemViewValueChange(passengerTypeId, newTotalValue, model)
                        }
                    }
                }
    }

    private fun onItemViewValueChange(
            passengerType: PassengerType?, newValue: Int?,
            viewModel: List<SelectedPassengerViewModel>
    ) {
        // A null type or value throws here; the handler runs before update() so the redraw shows
        // its result.
        passengerSelectionHandler?.updateAllowedChanges(passengerType!!, newValue!!, viewModel)
        binding.passengerSelectionCollectionView.update()
    }

    fun show() {
        showFromRight()
    }

    fun hide() {
        hideToRight()
    }

    /**
     * Throws if bind has not run yet, since viewModels is lateinit.
     */
    fun getSelectedPassengers(): SelectedPassengers = SelectedPassengers.from(viewModels)
}
