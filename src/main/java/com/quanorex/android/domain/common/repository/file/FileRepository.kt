/*
 * Declares a non-suspending call that writes base64-encoded content as a PDF for the given
 * downloaded-file type. It returns a String inside a Result, so write errors reach the caller as a
 * value.
 */
package com.quanorex.android.domain.common.repository.file

import com.quanorex.android.domain.common.entities.file.DownloadedFile

interface FileRepository {

    /**
     * @param fileName without extension e.g. boardingPass
     */
    fun saveFileAsPdf(
        fileName: String,
        contentAsBase64: String,
        typeOfDownloadedFile: DownloadedFile,
    ): Result<String>
}
