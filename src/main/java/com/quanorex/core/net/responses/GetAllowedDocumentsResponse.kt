/*
 * Response carrying a list of AllowedDocument entries, with no paging data.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.entities.user.AllowedDocument

data class GetAllowedDocumentsResponse(
    val documents: List<AllowedDocument>
)
