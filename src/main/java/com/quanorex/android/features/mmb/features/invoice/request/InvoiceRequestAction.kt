/*
 * Models invoice request actions as a closed set of two cases: an updated FieldEntry or a selected
 * tab.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry

/**
 * Being sealed, a when over these actions can cover both cases without an else branch.
 */
sealed interface InvoiceRequestAction {
    data class UpdateFieldEntry(
        val updateFieldEntry: FieldEntry
    ) : InvoiceRequestAction

    data class OnTabSelected(
        val selection: Int
    ) : InvoiceRequestAction
}
