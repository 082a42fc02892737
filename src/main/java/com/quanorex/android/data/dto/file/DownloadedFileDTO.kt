/*
 * Maps a domain downloaded file to its DTO; only BoardingPass has a counterpart, and any other
 * value throws IllegalArgumentException.
 */
package com.quanorex.android.data.dto.file

import com.quanorex.android.domain.common.entities.file.DownloadedFile

sealed interface DownloadedFileDTO {
    data object BoardingPass : DownloadedFileDTO
}

fun DownloadedFile.mapToDto() = when (this) {
    DownloadedFile.BoardingPass -> DownloadedFileDTO.BoardingPass
    else -> throw IllegalArgumentException("No DTO for downloaded file $this")
}
