/*
 * A LinearLayout that shows a passenger's contact section: email, phone prefix and number, a
 * newsletter opt-out with privacy terms, and a registration sub-form. Every constructor inflates
 * the same binding into the view itself, so the child views exist before bind or onFieldUpdated is
 * called. Data comes in through bind, which sends each field model to its child view by id.
 * Changes go out through onFieldUpdated, which connects each child's change callback to a single
 * listener keyed by the same Id values.
 */
package com.quanorex.booking.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewPassengerContactInfoBinding
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class PassengerContactInfoView : LinearLayout {

    /**
     * Every constructor assigns this, so it is initialized once construction finishes.
     */
    lateinit var binding: ViewPassengerContactInfoBinding

    constructor(context: Context) : super(context) {
        binding = ViewPassengerContactInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewPassengerContactInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewPassengerContactInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each model's id must exactly match the name of an Id constant, because Id.valueOf throws
     * IllegalArgumentException for an unknown name. Known ids with no branch here are skipped. The
     * casts assume the model type fits the id and throw ClassCastException if it does not.
     */
    fun bind(model: List<FieldViewModel<*>>) {
        model.forEach {
            when (PassengersInfoViewController.Id.valueOf(it.id)) {
                PassengersInfoViewController.Id.EMAIL -> binding.emailView.update(it)

                PassengersInfoViewController.Id.PHONE_CODE -> binding.phoneView.bindPhonePrefixList(
                    it as PickerFieldViewModel
                )
                PassengersInfoViewController.Id.PHONE_NUMBER -> binding.phoneView.bindPhoneNumber(
                    it as TextFieldViewModel
                )
                PassengersInfoViewController.Id.NEWSLETTER_OPT_OUT -> {
                    // The opt-out model reuses its fields: visible sets the container's visibility
                    // and picks the privacy text, value is the label text, and enabled sets the
                    // checked state. For example, visible=true shows the container with the
                    // anonymous policy text and the bottom divider. visible=false hides the
                    // container, uses the user policy text and hides the divider.
                    binding.agreementContainer.visibility = if (it.visible) VISIBLE else GONE
                    binding.agreementCheckbox.textView.setText(it.value as String?)
                    binding.agreementCheckbox.isChecked = it.enabled
                    binding.paxContactInfoGdprTerms.bind(
                        context.getString(
                            if (it.visible) {
                                R.string.label_private_policy_anonimous
                            } else {
                                R.string.label_private_policy_user
                            }
                        )
                    )
                    binding.paxContactInfoGdprTerms.setBottomDividerVisible(it.visible)
                }
                PassengersInfoViewController.Id.EMAIL_REGISTER -> binding.registerForm.etEmailRegister.update(
                    it as TextFieldViewModel
                )
                PassengersInfoViewController.Id.PASSWORD_REGISTER -> binding.registerForm.etPasswordRegister.update(
                    it as TextFieldViewModel
                )
                PassengersInfoViewController.Id.CHECK_TERMS_REGISTER -> binding.registerForm.swEnrollmentTermsZero.bind(
                    it as CheckboxFieldViewModel
                )
                else -> Unit
            }
        }
    }

    /**
     * Each child reports its own changed value, and this passes it on together with the Id of the
     * field it belongs to.
     */
    fun onFieldUpdated(onViewUpdatedListener: (PassengersInfoViewController.Id, Any?) -> Unit) {
        binding.emailView.onTextChange { onViewUpdatedListener(PassengersInfoViewController.Id.EMAIL, it) }
        binding.phoneView.onTextChange {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.PHONE_NUMBER,
                it
            )
        }
        // Only the first callback argument is passed on; the second is dropped.
        binding.phoneView.onPhoneCodeChange { it, _ ->
            onViewUpdatedListener(
                PassengersInfoViewController.Id.PHONE_CODE,
                it
            )
        }
        // A click on the container reports the checkbox's isChecked value at the moment of the
        // click rather than inverting it. The checkbox's own change callback below also reports
        // NEWSLETTER_OPT_OUT.
        binding.agreementContainer.setOnClickListener {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.NEWSLETTER_OPT_OUT,
                binding.agreementCheckbox.isChecked
            )
        }
        binding.agreementCheckbox.onCheckedChanged {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.NEWSLETTER_OPT_OUT,
                it
            )
        }
        binding.registerForm.etEmailRegister.onTextChange {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.EMAIL_REGISTER,
                it
            )
        }
        binding.registerForm.etPasswordRegister.onTextChange {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.PASSWORD_REGISTER,
                it
            )
        }
        binding.registerForm.swEnrollmentTermsZero.onSwitchChange {
            onViewUpdatedListener(
                PassengersInfoViewController.Id.CHECK_TERMS_REGISTER,
                it
            )
        }
    }
}
