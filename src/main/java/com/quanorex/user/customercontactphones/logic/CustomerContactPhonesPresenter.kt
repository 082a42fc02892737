/*
 * Pushes a model built from user state into the attached contact-phones view, once after attach
 * and on each later updateView() call.
 */
package com.quanorex.user.customercontactphones.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.customercontactphones.logic.viewmodel.CustomerContactPhonesViewModelBuilder
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesViewController
import javax.inject.Inject

class CustomerContactPhonesPresenter @Inject constructor(
    private val customerContactPhonesViewModelBuilder: CustomerContactPhonesViewModelBuilder,
    private val userState: UserState
) : BasePresenter<CustomerContactPhonesViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    fun updateView() {
        view?.update(customerContactPhonesViewModelBuilder.build())
    }

    /**
     * Required state means contactPhones is set, since the builder dereferences it with !! and
     * throws otherwise.
     */
    override fun hasRequiredState() = userState.contactPhones != null
}
