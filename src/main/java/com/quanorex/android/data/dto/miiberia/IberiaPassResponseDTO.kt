/*
 * Response wrapper whose nullable data carries a nullable state string.
 */
package com.quanorex.android.data.dto.miiberia

data class IberiaPassResponseDTO (
        val data: IberiaPassDataDTO?
    ) {
        data class IberiaPassDataDTO(
            val state: String?
        )
    }
