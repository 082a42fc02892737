/*
 * Request body shared by both vault update calls; either field may be null.
 */
package com.quanorex.core.services.iberiaPay.requests

data class UpdateIberiaPayVaultRequest(
        val number: String?,
        val cvv: String?
)
