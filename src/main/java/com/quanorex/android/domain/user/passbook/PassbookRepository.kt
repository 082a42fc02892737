/*
 * Declares the domain contract for downloading a passbook, returning Result-wrapped data.
 */
package com.quanorex.android.domain.user.passbook

import com.quanorex.android.domain.user.passbook.entities.PassbookDownloadModel

interface PassbookRepository {

    suspend fun downloadPassbook(): Result<PassbookDownloadModel>
}
