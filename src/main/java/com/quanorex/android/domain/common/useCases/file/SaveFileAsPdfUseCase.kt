/*
 * Saves Base64 content under a file name as a PDF through the file repository. The outcome is
 * reported as an Either: a success holds the String the repository returns, and a failure holds an
 * IberiaError.
 */
package com.quanorex.android.domain.common.useCases.file

import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.repository.file.FileRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SaveFileAsPdfUseCase @Inject constructor(
    private val fileRepository: FileRepository
) : UseCaseInterface {

    /**
     * This is a plain operator function rather than a suspend buildUseCase. It runs directly on
     * the caller's thread and is called as saveFileAsPdf(input).
     */
    operator fun invoke(input: Input): Either<String, IberiaError> {
        return fileRepository.saveFileAsPdf(
            fileName = input.fileName,
            contentAsBase64 = input.contentAsBase64,
            typeOfDownloadedFile = input.typeOfDownloadedFile
        ).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaError).eitherFailure() }
        )
    }

    data class Input(
        val fileName: String,
        val contentAsBase64: String,
        val typeOfDownloadedFile: DownloadedFile
    )
}
