/*
 * An additional field that carries only its type, passed to AdditionalFieldDTO.
 */
package com.quanorex.android.data.dto.payment.methods

class BillAddressDTO(type: String) : AdditionalFieldDTO(type)
