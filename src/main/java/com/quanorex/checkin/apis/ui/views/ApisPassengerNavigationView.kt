/*
 * Shows which passenger is being edited, with a name, an icon and previous/next arrows. bind sets
 * the content, and the two click methods attach navigation callbacks to the arrows.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewApiPassengerNavigationBinding
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisPassengerNavigationViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import rx.functions.Action0

class ApisPassengerNavigationView: ImpCustomViewGroup<ApisPassengerNavigationViewModel, ViewApiPassengerNavigationBinding> {
    // region LIFECYCLE INFO
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind(): ViewApiPassengerNavigationBinding {
        return ViewApiPassengerNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    }
    // endregion

    // region BINDING
    public override fun bind(model: ApisPassengerNavigationViewModel) {
        binding.passengerNameText.setText(model.passengerName)
        binding.passengerTypeImage.setImageResource(model.passengerIcon)

        // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the name does not
        // shift when the first or last passenger is shown.
        binding.prevPassengerView.visibility = if(model.shouldShowLeftArrow()) VISIBLE else INVISIBLE
        binding.nextPassengerView.visibility = if(model.shouldShowRightArrow()) VISIBLE else INVISIBLE
    }
    // endregion

    // region USER INPUT
    fun onNextPassengerClick(onNextPassengerClick: Action0) {
        // setOnClickListener replaces any earlier listener, so calling this again swaps the
        // callback instead of adding a second one.
        binding.nextPassengerView.setOnClickListener{
            onNextPassengerClick.call()
        }
    }

    fun onPrevPassengerClick(onPrevPassengerClick: Action0) {
        binding.prevPassengerView.setOnClickListener{
            onPrevPassengerClick.call()
        }
    }
    // endregion
}
