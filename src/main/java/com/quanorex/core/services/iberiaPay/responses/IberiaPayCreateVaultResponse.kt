/*
 * Result of creating a vault, holding its id, which may be null.
 */
package com.quanorex.core.services.iberiaPay.responses

class IberiaPayCreateVaultResponse(
        val vaultId: String?
)
