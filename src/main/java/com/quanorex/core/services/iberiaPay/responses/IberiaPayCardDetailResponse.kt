/*
 * Card details read from a vault; only the bin may be null.
 */
package com.quanorex.core.services.iberiaPay.responses

class IberiaPayCardDetailResponse(
        val bin: String?,
        val tokenizedCreditCard: String,
        val maskedCreditCard: String,
        val creditCardType: String

)
