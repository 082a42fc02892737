/*
 * Wallet pass response that becomes a PassbookDownloadModel through the DomainMappeable contract.
 */
package com.quanorex.android.user_data.dto.passbook

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.user.passbook.entities.PassbookDownloadModel

data class PassbookDownloadDTO(
    val jwtAndroid: String?,
    val pkpassIos: String?,
    val walletType: String?
): DomainMappeable<PassbookDownloadModel> {


    /**
     * Each null field becomes an empty string, and pkpassIos is left out of the model.
     */
    override fun toDomain(): PassbookDownloadModel =
        PassbookDownloadModel(
            jwtAndroid = this.jwtAndroid.orEmpty(),
            walletType = this.walletType.orEmpty()
        )

}
