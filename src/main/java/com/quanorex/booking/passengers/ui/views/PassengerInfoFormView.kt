/*
 * A custom view group that shows the passenger info form and links its child fields to a
 * controller keyed by PassengersInfoViewController.Id. Edits go outward through onFieldUpdated,
 * which registers one callback on each child, and every callback reports to a single
 * caller-supplied listener as an (Id, value) pair. Changes come inward through update, which sends
 * each FieldViewModel to the matching child by parsing its string id. Several ids also change the
 * visibility of shared title, divider and info-block views, so the order of view models within one
 * update call decides what ends up visible.
 */
package com.quanorex.booking.passengers.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewPassengerInfoFormBinding
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.CustomViewGroup
import org.joda.time.LocalDate
import rx.functions.Action0
import rx.functions.Action2

/**
 * The three constructors match the standard Android view constructors and pass every argument
 * unchanged to CustomViewGroup.
 */
class PassengerInfoFormView : CustomViewGroup<ViewPassengerInfoFormBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init(attrs: AttributeSet?) {
        super.init(attrs)
    }

    /**
     * Inflates with attachToParent set to true, so the form's layout root is added as a child of
     * this view group rather than returned detached.
     */
    override fun inflateAndBindView(): ViewPassengerInfoFormBinding {
        val inflater = LayoutInflater.from(context)
        return ViewPassengerInfoFormBinding.inflate(inflater, this, true)
    }

    /**
     * Each child reports under its own fixed Id, and pickers pass selected.originalReference
     * rather than the PickerSelectable wrapper, so the listener receives the underlying model
     * object.
     */
    fun onFieldUpdated(onViewUpdatedListener: Action2<PassengersInfoViewController.Id, Any?>) {
        // Reads the binding property once, so every registration below uses the same binding
        // instance.
        val binding = binding
        binding.addressAsView.onItemSelected { selected: PickerSelectable, _: Int? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.TITLE,
                selected.originalReference
            )
        }
        binding.beneficiariesView.onItemSelected { selected: PickerSelectable, _: Int? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.BENEFICIARIES,
                selected.originalReference
            )
        }
        // The date and text callbacks pass nullable values, so the listener may receive null for
        // BIRTHDATE, NAME and the other text ids.
        binding.birthDateView.onDateChange { selection: LocalDate? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.BIRTHDATE,
                selection
            )
        }
        binding.nameView.onTextChange { selection: String? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.NAME,
                selection
            )
        }
        binding.surnameView.onTextChange { selection: String? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.SURNAME,
                selection
            )
        }
        binding.lastSurnameView.onTextChange { selection: String? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.LAST_SURNAME,
                selection
            )
        }
        binding.guardianView.onItemSelected { selected: PickerSelectable, position: Int ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.GUARDIAN,
                selected.originalReference
            )
        }
        // This checkbox reports a Boolean, unlike the pickers and text fields above.
        binding.userFlightsCheckboxField.onCheckedChanged { checked: Boolean ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.USER_FLIGHTS,
                checked
            )
        }
        // The document fields view takes the listener itself and reports its own document ids
        // through it.
        binding.documentFieldsView.onBookingFieldUpdated(onViewUpdatedListener)
        binding.municipalityCodeView.onItemSelected { selected: PickerSelectable, _: Int ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.MUNICIPALITY_CODE,
                selected.originalReference
            )
        }
        binding.communityCodeView.onItemSelected { selected: PickerSelectable, _: Int? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.COMMUNITY_CODE,
                selected.originalReference
            )
        }
        binding.largeFamilyNumberView.onTextChange { selection: String? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER,
                selection
            )
        }
        binding.frequentFlyerTypeView.onItemSelected { pickerSelectable, _ ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.FREQUENT_FLYER_TYPE,
                pickerSelectable.originalReference
            )
        }
        binding.frequentFlyerNumberView.onTextChange { text: String? ->
            onViewUpdatedListener.call(
                PassengersInfoViewController.Id.FREQUENT_FLYER_NUMBER,
                text
            )
        }
        // Passing the Id and a reference to call lets the checkbox invoke the listener itself with
        // EARN_POINTS and its current value.
        binding.earnPointsCheckboxField.onFieldChanged(PassengersInfoViewController.Id.EARN_POINTS,
            onViewUpdatedListener::call)
        // The resident number field lives inside the document fields layout, so it is reached
        // through that view's nested binding but still reported from here under RESIDENT_NUMBER.
        binding.documentFieldsView.binding.apply {
            residentNumberView.onTextChange { selection: String? ->
                onViewUpdatedListener.call(
                    PassengersInfoViewController.Id.RESIDENT_NUMBER,
                    selection
                )
            }
        }
    }

    fun setOnPickerDeleteIconClicked(listener: () -> Unit) {

    }

    /**
     * Hands the listener to the frequent flyer type picker's onListRequired, the only hook this
     * view exposes for that picker's list.
     */
    fun setOnFrequentFlyerListRequiredListener(listener: Action0) {
        binding.frequentFlyerTypeView.onListRequired(listener)
    }

    /**
     * View models are applied in list order, so when two ids change the same shared view, the
     * later one in the list decides its final state.
     */
    fun update(fieldViewModels: List<FieldViewModel<*>>) {
        fieldViewModels.forEach { updateField(it) }
    }

    private fun updateField(fieldViewModel: FieldViewModel<*>) {
        val binding = binding
        // valueOf throws IllegalArgumentException when the string matches no Id constant, so every
        // view model given to update must carry an Id name. Ids that parse but have no branch here
        // fall to else and are ignored.
        when (PassengersInfoViewController.Id.valueOf(fieldViewModel.id)) {
            PassengersInfoViewController.Id.TITLE -> binding.addressAsView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.NAME -> binding.nameView.update(fieldViewModel)
            PassengersInfoViewController.Id.SURNAME -> binding.surnameView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.LAST_SURNAME -> binding.lastSurnameView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.REDRESS -> binding.redressNumberView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.BIRTHDATE -> binding.birthDateView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.GUARDIAN -> binding.guardianView.update(
                fieldViewModel
            )
            // Example: visible and enabled shows the title and hides the divider; visible but
            // disabled hides the title and shows the divider; not visible hides both.
            PassengersInfoViewController.Id.USER_FLIGHTS -> {
                if (fieldViewModel.enabled && fieldViewModel.visible) {
                    binding.frequentFlyerTitleView.visibility = VISIBLE
                } else {
                    binding.frequentFlyerTitleView.visibility = GONE
                }
                binding.userFlightsDivider.visibility =
                    (if (fieldViewModel.visible && !fieldViewModel.enabled) VISIBLE else GONE)
                binding.userFlightsCheckboxField.bind(fieldViewModel)
            }
            PassengersInfoViewController.Id.BENEFICIARIES -> binding.beneficiariesView.update(
                fieldViewModel
            )
            PassengersInfoViewController.Id.DOCUMENT_TYPE -> binding.documentFieldsView.updateDocumentType(
                fieldViewModel
            )
            PassengersInfoViewController.Id.DOCUMENT_NUMBER -> binding.documentFieldsView.updateDocumentNumber(
                fieldViewModel
            )
            PassengersInfoViewController.Id.MUNICIPALITY_CODE -> {
                binding.municipalityCodeView.update(fieldViewModel)
            }

            PassengersInfoViewController.Id.RESIDENT_NUMBER -> {
                binding.documentFieldsView.binding.apply {
                    residentNumberView.update(fieldViewModel)
                }
            }

            PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER -> {
                binding.largeFamilyNumberView.update(fieldViewModel)
            }

            PassengersInfoViewController.Id.COMMUNITY_CODE -> {
                binding.communityCodeView.update(fieldViewModel)
            }

            // FREQUENT_FLYER_NUMBER also sets this block's visibility, so whichever of the two
            // comes later in one update wins.
            PassengersInfoViewController.Id.FREQUENT_FLYER_INFO ->
                binding.frequentFlyerInfoBlock.visibility =
                    if (fieldViewModel.visible) VISIBLE else GONE

            PassengersInfoViewController.Id.FREQUENT_FLYER_TYPE -> {
                binding.frequentFlyerTypeView.update(fieldViewModel)
            }
            // A visible EARN_POINTS hides the title that USER_FLIGHTS may have shown earlier in
            // the same update. A hidden EARN_POINTS leaves the title as it was.
            PassengersInfoViewController.Id.EARN_POINTS -> {
                if (fieldViewModel.visible)
                    binding.frequentFlyerTitleView.visibility = GONE
                binding.earnPointsCheckboxField.update(fieldViewModel)
            }
            // The view model for this id must be a TextFieldViewModel, because the cast below
            // throws ClassCastException for any other type.
            PassengersInfoViewController.Id.FREQUENT_FLYER_NUMBER -> {
                binding.frequentFlyerNumberView.update(fieldViewModel)
                binding.frequentFlyerDivider.visibility =
                    (if (fieldViewModel.visible) VISIBLE else GONE)
                binding.frequentFlyerInfoBlock.visibility =
                    (if (fieldViewModel.visible) VISIBLE else GONE)
                // Only reset the input type when it changes, to keep the keyboard state
                val desiredInputType =
                    if ((fieldViewModel as TextFieldViewModel).isNumbersOnly) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                // Example: if the model is numbers-only and the field is already
                // TYPE_CLASS_NUMBER, setInputType is skipped. If the field is still
                // TYPE_CLASS_TEXT, the type is switched.
                if (desiredInputType != binding.frequentFlyerNumberView.editText.inputType)
                    binding.frequentFlyerNumberView.editText.setInputType(desiredInputType)
            }
            else -> {}
        }
    }
}
