/*
 * Form row for one passenger with a policy holder picker, a document id field, a birth date field
 * and a responsable name picker. bind fills the widgets from an InsuranceFormPaxFieldsViewModel
 * and records the passenger id. afterInit makes every widget report its changes through a single
 * callback, set with onFieldUpdated.
 */
package com.quanorex.common.ancillaries.insurance.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewInsuranceFormPaxFieldsBinding
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceFormPaxFieldsViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class InsuranceFormPaxFieldsItemView : SimpleItemView<InsuranceFormPaxFieldsViewModel, ItemViewInsuranceFormPaxFieldsBinding> {

    private var onFieldUpdated: ((fieldId: String, value: Any?) -> Unit)? = null
    /**
     * Set in bind; a change event that fires before the first bind would throw when this is read.
     */
    lateinit var paxId: String

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Events that arrive before onFieldUpdated is registered are dropped by the safe call. For
     * example, typing "X" on passenger "p1" sends ("DOCUMENT_ID", Pair("p1", "X")); the pickers
     * send the selected item's id rather than the item itself.
     */
    override fun afterInit() {
        // Each field change is reported with its field id and a (paxId, value) pair
        with(binding) {
            insurancePolicyHolderPicker.onItemSelected { item, _ ->
                onFieldUpdated?.invoke("POLICY_HOLDER", Pair(paxId, item.id))
            }
            insuranceFormPaxFieldDocumentId.onTextChange { value ->
                onFieldUpdated?.invoke("DOCUMENT_ID", Pair(paxId, value))
            }
            insuranceFormPaxFieldBirthDate.onDateChange { value ->
                onFieldUpdated?.invoke("BIRTH_DATE", Pair(paxId, value))
            }
            insuranceFormPaxFieldResponsableName.onItemSelected { item, _ ->
                onFieldUpdated?.invoke("RESPONSABLE_NAME", Pair(paxId, item.id))
            }
        }
    }

    override fun inflateAndBindView(): ItemViewInsuranceFormPaxFieldsBinding {
        return ItemViewInsuranceFormPaxFieldsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(model: InsuranceFormPaxFieldsViewModel) {
        with(binding) {
            paxId = model.id
            insurancePolicyHolderPicker.update(model.policyHolder)
            insuranceFormPaxFieldDocumentId.update(model.documentId)
            insuranceFormPaxFieldBirthDate.update(model.birthDate)
            insuranceFormPaxFieldResponsableName.update(model.responsableName)
            insuranceFormPaxFieldResponsableName.update(model.responsableName)
        }
    }

    /**
     * Replaces any earlier callback, because only one listener is kept.
     */
    fun onFieldUpdated(onFieldUpdated: (String, Any?) -> Unit) {
        this.onFieldUpdated = onFieldUpdated
    }

    /**
     * Rows count as equal when they have the same paxId and the same visibility for the document
     * id, birth date and responsable name fields. Field contents and the policy holder picker are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        with(binding) {
            return when (other) {
                is InsuranceFormPaxFieldsItemView -> other.paxId == paxId &&
                        other.binding.insuranceFormPaxFieldDocumentId.visibility == insuranceFormPaxFieldDocumentId.visibility &&
                        other.binding.insuranceFormPaxFieldBirthDate.visibility == insuranceFormPaxFieldBirthDate.visibility &&
                        other.binding.insuranceFormPaxFieldResponsableName.visibility == insuranceFormPaxFieldResponsableName.visibility
                else -> false
            }
        }
    }
}
