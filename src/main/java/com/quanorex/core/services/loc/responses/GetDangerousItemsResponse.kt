/*
 * Response wrapping the list of dangerous item sections returned by the service.
 */
package com.quanorex.core.services.loc.responses

import com.quanorex.core.services.loc.responses.entities.DangerousItemSection

class GetDangerousItemsResponse(
        val dangerousItems: List<DangerousItemSection>
)
