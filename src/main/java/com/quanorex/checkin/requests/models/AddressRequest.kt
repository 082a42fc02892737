package com.quanorex.checkin.requests.models

import com.quanorex.checkin.ui.requiredFields.viewModels.AddressInfoViewModel

/**
 * State and country are sent as their codes. Every field may be null.
 */
class AddressRequest(
    val line1: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?
) {
    constructor(addressInfoViewModel: AddressInfoViewModel) : this(
        addressInfoViewModel.address,
        addressInfoViewModel.city,
        addressInfoViewModel.state?.code,
        addressInfoViewModel.zipCode,
        addressInfoViewModel.country?.code
    )
}
