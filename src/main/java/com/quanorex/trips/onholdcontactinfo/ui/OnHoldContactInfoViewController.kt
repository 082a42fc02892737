/*
 * The contract the contact-info presenter uses to push its built field list to the screen.
 */
package com.quanorex.trips.onholdcontactinfo.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.FieldViewModel

interface OnHoldContactInfoViewController : BaseViewController {
    fun update(model: List<FieldViewModel<*>>)
}
