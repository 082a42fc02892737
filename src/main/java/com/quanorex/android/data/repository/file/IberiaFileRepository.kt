/*
 * Saves base64 content as a PDF through the file data source and returns the saved file's path as
 * a string. The domain file type is mapped to its data-layer form before the call.
 */
package com.quanorex.android.data.repository.file

import com.quanorex.android.data.datasource.file.FileDataSource
import com.quanorex.android.data.dto.file.mapToDto
import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.repository.file.FileRepository
import javax.inject.Inject

class IberiaFileRepository @Inject constructor(private val fileDataSource: FileDataSource) :
    FileRepository {

    override fun saveFileAsPdf(
        fileName: String,
        contentAsBase64: String,
        typeOfDownloadedFile: DownloadedFile,
    ): Result<String> {
        val result = fileDataSource.saveFileAsPdf(
            fileName,
            contentAsBase64,
            typeOfDownloadedFile.mapToDto()
        )

        return if (result.isSuccess) {
            // On success, only the path of the saved file is kept, converted to a string.
            Result.success(result.getOrThrow().path.toString())
        } else {
            // On failure, the data source's exception is passed on unchanged as the failure of the
            // returned Result.
            Result.failure(result.exceptionOrNull()!!)
        }
    }
}
