/*
 * Response envelope for a user's payment methods, holding optional metadata, card and vault data,
 * and errors.
 */
package com.quanorex.android.user_data.dto.paymentmethods

import com.quanorex.android.data.core.dto.shared.cloud.CloudErrorDTO
import com.quanorex.android.data.core.dto.shared.cloud.CloudMetaDTO

data class UserPaymentMethodDTO(
    val meta: CloudMetaDTO?,
    val data: UserPaymentMethodDataDTO?,
    val errors: List<CloudErrorDTO>?

)
