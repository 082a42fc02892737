/*
 * An additional field carrying nothing beyond the type passed to AdditionalFieldDTO.
 */
package com.quanorex.android.payment_data.dto.methods

class BillAddressDTO(type: String) : AdditionalFieldDTO(type)
