/*
 * Copies userState.contactPhones into two PhoneInfo entries and wraps them in a view model; it
 * reads state at call time, so each build() reflects the current contacts.
 */
package com.quanorex.user.customercontactphones.logic.viewmodel

import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class CustomerContactPhonesViewModelBuilder @Inject constructor(private val userState: UserState) {
    /**
     * Each !! throws NullPointerException when contactPhones is null.
     */
    fun build(): CustomerContactPhonesViewModel {
        val mainPhone = CustomerContactPhonesViewModel.PhoneInfo(
            userState.contactPhones!!.phone,
            userState.contactPhones!!.prefix,
            userState.contactPhones!!.text,
            userState.contactPhones!!.timeText
        )
        val altPhone = CustomerContactPhonesViewModel.PhoneInfo(
            userState.contactPhones!!.phoneAlt,
            userState.contactPhones!!.prefixAlt,
            userState.contactPhones!!.textAlt,
            userState.contactPhones!!.timeText
        )
        return CustomerContactPhonesViewModel(mainPhone, altPhone)
    }
}
