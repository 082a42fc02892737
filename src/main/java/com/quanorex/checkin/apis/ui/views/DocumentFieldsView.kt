/*
 * Shows the fields of one identity document in a vertical layout and relays the user's edits back
 * out. bind takes a list of field view models and routes each one to a child view by matching its
 * id against DocumentField names. The update methods push a single model to one child. Two
 * listener methods serve different callers: onFieldUpdated reports check-in document fields keyed
 * by DocumentField, and onBookingFieldUpdated reports a smaller set keyed by
 * PassengersInfoViewController.Id.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewDocumentFieldsBinding
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.apis.ui.ApisViewController.DocumentField.*
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.Lists
import rx.functions.Action2

class DocumentFieldsView: ImpCustomViewGroup<List<FieldViewModel<*>>, ViewDocumentFieldsBinding> {

    //Constructors

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    //implements

    override fun afterInit() {
        // Children from the inflated layout stack top to bottom.
        orientation = VERTICAL
    }

    override fun inflateAndBind(): ViewDocumentFieldsBinding {
        return ViewDocumentFieldsBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun bind(model: List<FieldViewModel<*>>) {
        Lists.each(model) {
            // valueOf throws IllegalArgumentException for an id that is not a DocumentField name,
            // so every id in the list must be one; valid names outside the six below fall to else
            // and are skipped.
            when (ApisViewController.DocumentField.valueOf(it.id)) {
                DOC_LABEL -> binding.documentSectionTitle.update(it)
                DOC_TYPE -> updateDocumentType(it)
                NUM_DOC -> updateDocumentNumber(it)
                ISSUE_DOC -> binding.documentIssueDateView.update(it)
                EXPIRY_DOC -> binding.documentExpiredDateView.update(it)
                CNTRY_DOC -> binding.documentIssuingCountryView.update(it)
                else -> Unit
            }
        }
    }

    //Public

    fun updateDocumentNumber(fieldViewModel: FieldViewModel<*>) {
        binding.documentNumberView.update(fieldViewModel)
    }

    fun updateDocumentType(fieldViewModel: FieldViewModel<*>) {
        binding.documentTypeView.update(fieldViewModel)
    }

    /**
     * bind never reaches the resident number view, so it is filled only through this method.
     */
    fun updateResidentNumber(fieldViewModel: FieldViewModel<*>){
        binding.residentNumberView.update(fieldViewModel)
    }

    /**
     * Pickers report the selected item's originalReference rather than the item, while text and
     * date fields report their raw value; resident number edits are not reported here.
     */
    fun onFieldUpdated(listener: Action2<ApisViewController.DocumentField, Any?>){
        binding.documentTypeView.onItemSelected { selectedItem, _ ->
            listener.call(DOC_TYPE, selectedItem.originalReference)
        }
        binding.documentNumberView.onTextChange {
            listener.call(NUM_DOC, it)
        }
        binding.documentIssueDateView.onDateChange {
            listener.call(ISSUE_DOC, it)
        }
        binding.documentExpiredDateView.onDateChange {
            listener.call(EXPIRY_DOC, it)
        }
        binding.documentIssuingCountryView.onItemSelected { selectedItem, _ ->
            listener.call(CNTRY_DOC, selectedItem.originalReference)
        }

    }
    /**
     * Reports only type, number and resident number; issue date, expiry date and issuing country
     * edits reach no listener through this method.
     */
    fun onBookingFieldUpdated(listener: Action2<PassengersInfoViewController.Id, Any?>){
        binding.documentTypeView.onItemSelected { selectedItem, _ ->
            listener.call(PassengersInfoViewController.Id.DOCUMENT_TYPE, selectedItem.originalReference)
        }
        binding.documentNumberView.onTextChange {
            listener.call(PassengersInfoViewController.Id.DOCUMENT_NUMBER, it)
        }
        binding.residentNumberView.onTextChange {
            listener.call(PassengersInfoViewController.Id.RESIDENT_NUMBER, it)
        }
    }
}
