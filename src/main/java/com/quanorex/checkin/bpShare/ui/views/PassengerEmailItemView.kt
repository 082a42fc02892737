/*
 * Shows the email field for one passenger, plus a switch to use that email for all passengers.
 * Each text edit is copied into the view model's email and then sent to an optional listener. A
 * switch change updates the view model first, then notifies onElementSelectedListener and the
 * registered listener, and then hides the keyboard. setInfo fills the field and the switch from
 * the view model before the change handlers are attached. Callers register their listeners after
 * construction, so earlier events reach only the view model.
 */
package com.quanorex.checkin.bpShare.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPassengerEmailBinding
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel
import com.quanorex.core.ui.base.ItemView
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.utils.AndroidUtils
import rx.functions.Action1

open class PassengerEmailItemView(context: Context, val viewModel: PassengerEmailItemViewModel) : ItemView<ItemViewPassengerEmailBinding>(context) {

    private var onEmailChangedListener: Action1<PassengerEmailItemViewModel?>? = null
    private var onUseForAllPassengerCheckClickListener: Action1<PassengerEmailItemViewModel?>? = null
    /**
     * The binding is initialized here, above init, so it already exists when init calls setInfo.
     */
    private var binding: ItemViewPassengerEmailBinding = inflateAndBind()

    init {
        setInfo(viewModel)
        binding.emailView.onTextChange { s -> onEmailChanged(s) }
        // The view model is updated before any listener runs, so callbacks read the new switch
        // value.
        binding.useForAllPassengerSwitch.onSwitchChange { isChecked: Boolean ->
            viewModel.isUseForAllPassengerChecked = isChecked
            onElementSelectedListener?.onSelected(isChecked)
            onUseForAllPassengerCheckClickListener?.call(viewModel)
            AndroidUtils.hideKeyboard(this@PassengerEmailItemView)
        }
    }

    override fun inflateAndBind(): ItemViewPassengerEmailBinding {
        return ItemViewPassengerEmailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun onEmailFocusLost(action: Action1<PassengerEmailItemViewModel>) {
        // This replaces any focus listener already on emailView. The action runs only when focus
        // is lost, never when it is gained.
        binding.emailView.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                action.call(viewModel)
            }
        }
    }

    fun onEmailChanged(onEmailChangedListener: Action1<PassengerEmailItemViewModel?>?) {
        this.onEmailChangedListener = onEmailChangedListener
    }

    private fun setInfo(viewModel: PassengerEmailItemViewModel) {
        // Swaps the {{passenger}} placeholder for the display name, with a case-sensitive match.
        // For example, "Email of {{passenger}}" with the name "Ana" gives "Email of Ana".
        val emailLabel = context.getString(R.string.label_boardingpass_send_email_of).replace("{{passenger}}", viewModel.passengerDisplayName, false)
        val tfvm = TextFieldViewModel("", //label
                emailLabel, //hint
                viewModel.email, //value
                true, //required
                true,
                false,
                false,
                48,
                true,
                false)
        binding.emailView.update(tfvm)
        // Rows without a top divider switch to the background_bordered_gray_bottom drawable; other
        // rows keep their default background.
        if (!viewModel.shouldShowTopDivider()) {
            binding.emailView.setBackgroundResource(R.drawable.background_bordered_gray_bottom)
        }
        // The switch is bound under the id "useForAll". Its checked state and visibility both come
        // from the view model.
        binding.useForAllPassengerSwitch.bind(CheckboxFieldViewModelBuilder("useForAll")
                .setValue(viewModel.isUseForAllPassengerChecked)
                .setVisible(viewModel.shouldShowUseForAllPassengersCheck())
                .build())
    }

    /**
     * This is protected in an open class, so subclasses can call it. It stores the text before
     * notifying, so the listener sees the new email.
     */
    protected fun onEmailChanged(email: String) {
        viewModel.email = email.toString()
        if (onEmailChangedListener != null) {
            onEmailChangedListener!!.call(viewModel)
        }
    }

    fun onUseForAllPassengerCheckClick(onUseForAllPassengerCheckClickListener: Action1<PassengerEmailItemViewModel?>?) {
        // A later registration replaces the earlier one; null stops the callback, but the view
        // model and onElementSelectedListener are still updated.
        this.onUseForAllPassengerCheckClickListener = onUseForAllPassengerCheckClickListener
    }

}
