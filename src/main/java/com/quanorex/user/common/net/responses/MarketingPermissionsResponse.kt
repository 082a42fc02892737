/*
 * Pairs an ibPlusNumber with its list of marketing permissions and two languages, preferred and
 * communication, either of which may be null.
 */
package com.quanorex.user.common.net.responses

import com.quanorex.core.services.loc.responses.entities.config.Language
import org.joda.time.DateTime

data class MarketingPermissionsResponse(
    val ibPlusNumber: String,
    val marketingPermissions: List<MarketingPermission>,
    val preferredLanguage: Language?,
    val communicationLanguage: Language?
) {
    /**
     * One permission entry: its type string, whether it is granted, and a Joda DateTime of its
     * last modification.
     */
    data class MarketingPermission(
        val granted: Boolean,
        val lastModification: DateTime,
        val type: String
    )
}
