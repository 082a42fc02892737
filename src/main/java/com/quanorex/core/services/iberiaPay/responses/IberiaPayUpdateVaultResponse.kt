/*
 * Result of updating a vault's card, holding a bin that may be null.
 */
package com.quanorex.core.services.iberiaPay.responses

class IberiaPayUpdateVaultResponse(
        val bin: String?
)
