/*
 * Upgrade response holding only a user id, which may be null.
 */
package com.quanorex.core.services.prlm.mbm.responses

data class UpgradeResponse (
        val userId: String?,

        )
