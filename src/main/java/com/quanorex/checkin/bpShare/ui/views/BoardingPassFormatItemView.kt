/*
 * Shows one boarding-pass format as a row with a label, an image and a checkbox. A checkbox change
 * is written into the view model's checked state, then reported with the view model's id to an
 * optional listener. A tap on the label clicks the checkbox, so it takes the same path. In init,
 * the binding is inflated before the listeners are attached, and the view model is assigned before
 * setValues reads it.
 */
package com.quanorex.checkin.bpShare.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewBoardingPassFormatBinding
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel
import com.quanorex.core.ui.base.ItemView
import rx.functions.Action2

class BoardingPassFormatItemView(context: Context, private val viewModell: BoardingPassFormatItemViewModel) : ItemView<ItemViewBoardingPassFormatBinding>(context) {

    /**
     * Gets the view model id and its new checked state after each change. While null, changes are
     * only stored in the view model.
     */
    private var onCheckedChangedListener: Action2<String?, Boolean>? = null
    private var binding: ItemViewBoardingPassFormatBinding
    private var viewModel: BoardingPassFormatItemViewModel? = null

    init {
        binding = inflateAndBind()
        binding.boardingPassFormatLabel.onClicked { onLabelClick() }
        binding.boardingPassFormatCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
        // This must come before setValues, which dereferences viewModel with !!.
        viewModel = viewModell
        setValues()
    }

    override fun inflateAndBind(): ItemViewBoardingPassFormatBinding {
        return ItemViewBoardingPassFormatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setValues() {
        binding.boardingPassFormatLabel.text = viewModel!!.label
        binding.typeImage.setImageResource(viewModel!!.resourceImage)
    }

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel!!.isChecked = isChecked
        if (onCheckedChangedListener != null) {
            // The state passed here is read back from the view model just after being set, so it
            // matches isChecked.
            onCheckedChangedListener!!.call(viewModel!!.getId(), viewModel!!.isChecked())
        }
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        if (showDividers == 0) {
            // Only the value 0 swaps in this background color; other values leave the background
            // as it is.
            binding.boardingPassFormatContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_gray))
        }
    }

    fun onLabelClick() {
        // performClick toggles the checkbox and fires its change listener, which ends in
        // onCheckedChanged above.
        binding.boardingPassFormatCheckbox.performClick()
    }

    /**
     * This overload only stores the listener; a later call replaces the earlier one, and null
     * turns reporting off.
     */
    fun onCheckedChanged(onCheckedChangedListener: Action2<String?, Boolean>?) {
        this.onCheckedChangedListener = onCheckedChangedListener
    }

}
