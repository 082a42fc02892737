/*
 * Custom view group that inflates the disruption contact layout, fills its phone, email and
 * checkbox rows from a DisruptionContactViewModel, and forwards phone, phone-code and email edits
 * to caller-supplied listeners. State flows in only through setValues, and user edits flow out
 * only through the listener setters.
 */
package com.quanorex.checkin.ui.requiredFields.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewDisruptionBinding
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.views.CustomViewGroup

class DisruptionContactView : CustomViewGroup<ViewDisruptionBinding> {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Inflates with attachToParent set to true, so the layout's root is added as a child of this
     * view group.
     */
    override fun inflateAndBindView(): ViewDisruptionBinding =
        ViewDisruptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPhoneNumberListener(listener: ((value: String) -> Unit)) {
        binding.phoneView.onTextChange { value -> listener(value) }
    }
    /**
     * Passes both the selected prefix and its picker position through unchanged.
     */
    fun setPhoneCodeListener(listener: ((selectable: PickerSelectable, position: Int) -> Unit)) {
        binding.phoneView.onPhoneCodeChange { selectable, position -> listener(selectable, position) }
    }

    fun onEmailChangeListener(listener: ((email: String) -> Unit)) {
        binding.disruptionContactEmailView.onTextChange { email -> listener(email) }

    }
    /**
     * The view model's phone and email may be null and are handed to the child views as they are,
     * so how a null is shown depends on those views.
     */
    fun setValues(disruptionContactViewModel: DisruptionContactViewModel) {
        binding.apply {
            phoneView.bindPhonePrefixList(disruptionContactViewModel.phoneCodes)
            phoneView.bindPhoneNumber(disruptionContactViewModel.phone)
            disruptionContactEmailView.update(disruptionContactViewModel.email)
            useForAllPassengerCheckboxView.isVisible = disruptionContactViewModel.shouldShowUseForAllPassengersCheck()
            // Both checkbox labels come from string resources and are set again on every setValues
            // call.
            useForAllPassengerCheckboxView.textView.text = context.getString(R.string.label_use_for_all_passengers)
            agreementCheckbox.textView.text = context.getString(R.string.label_newsletter_agreement_gdpr)
            // One flag drives three things: whether the agreement row shows, which privacy text is
            // bound, and whether the terms divider shows. For example, true shows the container,
            // binds the anonimous policy string and shows the divider; false hides the container,
            // binds the user policy string and hides the divider.
            agreementContainer.isVisible = disruptionContactViewModel.isNewsletterCheckboxVisible
            if (disruptionContactViewModel.isNewsletterCheckboxVisible) {
                disruptionGdprTerms.bind(context.getString(R.string.label_private_policy_anonimous))
            } else {
                disruptionGdprTerms.bind(context.getString(R.string.label_private_policy_user))
            }
            disruptionGdprTerms.setBottomDividerVisible(disruptionContactViewModel.isNewsletterCheckboxVisible)
        }
    }
}
