/*
 * A LinearLayout that shows a travel document form: it inflates its layout into itself when built,
 * and `bind` fills the title, the two pickers, the text field and the two date fields from an
 * ApisDocumentFormViewModel. `setUpdateFormListener` sends the user's edits back through one
 * callback, tagging each with the DocumentField of the widget that changed. Both methods look up
 * the same five field views by id, so the values shown and the edits reported belong to the same
 * widgets.
 */
package com.quanorex.common.forms.apisForm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisDocumentFormViewModel
import com.quanorex.core.ui.fields.PickerTextField
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.CustomDatePicker
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.CustomTextView

class DocumentFormView : LinearLayout {

    // region Constructor

    constructor(context: Context) : super(context) {
        // Each constructor inflates the layout, so the child views that `bind` and
        // `setUpdateFormListener` find by id exist whether this view is built in code or from XML.
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onInit()
    }

    // endregion

    /**
     * Fills the document fields from the given view model.
     *
     * @param viewModel
     */
    fun bind(viewModel: ApisDocumentFormViewModel) {
        viewModel.run {
            findViewById<CustomTextView>(R.id.documentSectionTitle).update(title)
            // Each field is cast to FieldViewModel<*> before being handed to its widget's
            // `update`, so the widget takes the field whatever its value type.
            findViewById<PickerTextField>(R.id.documentTypeView).update(type as FieldViewModel<*>)
            findViewById<CustomEditTextLayout>(R.id.documentNumberView).update(number as FieldViewModel<*>)
            findViewById<PickerTextField>(R.id.documentIssuingCountryView).update(issuingCountry as FieldViewModel<*>)
            findViewById<CustomDatePicker>(R.id.documentIssueDateView).update(issueDate as FieldViewModel<*>)
            findViewById<CustomDatePicker>(R.id.documentExpiredDateView).update(expirationDay as FieldViewModel<*>)
        }
    }

    // region Initialization

    private fun onInit() {
        // Passing this view as the root attaches the inflated children to it, which is why
        // `findViewById` on this view can reach them afterwards.
        inflate(context, getResource(), this)
    }

    // endregion

    /**
     * setUpdateFormListener
     *
     * @param listener called with the changed field and its new value
     */
    fun setUpdateFormListener(listener: (ApisViewController.DocumentField, Any?) -> Unit) {
        // Pickers report `item.originalReference` rather than the picked item itself. The text and
        // date fields pass their new value straight through.
        findViewById<PickerTextField>(R.id.documentTypeView).onItemSelected { item, _ -> listener(ApisViewController.DocumentField.DOC_TYPE, item.originalReference) }
        findViewById<CustomEditTextLayout>(R.id.documentNumberView).onTextChange { text -> listener(ApisViewController.DocumentField.NUM_DOC, text) }
        findViewById<PickerTextField>(R.id.documentIssuingCountryView).onItemSelected { item, _ -> listener(ApisViewController.DocumentField.CNTRY_DOC, item.originalReference) }
        findViewById<CustomDatePicker>(R.id.documentIssueDateView).onDateChange { date -> listener(ApisViewController.DocumentField.ISSUE_DOC, date) }
        findViewById<CustomDatePicker>(R.id.documentExpiredDateView).onDateChange { date -> listener(ApisViewController.DocumentField.EXPIRY_DOC, date) }
    }

    // region Getter

    fun getResource(): Int = R.layout.view_document_form

    // endregion
}
