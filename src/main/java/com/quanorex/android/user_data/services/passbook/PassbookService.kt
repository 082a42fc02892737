/*
 * Downloads the wallet pass as a PassbookDownloadDTO through one GET with no parameters.
 */
package com.quanorex.android.user_data.services.passbook

import com.quanorex.android.user_data.dto.passbook.PassbookDownloadDTO
import retrofit2.http.GET

interface PassbookService {

    @GET("passbook/wallet/ibPlus")
    suspend fun downloadPassbook(): PassbookDownloadDTO
}
