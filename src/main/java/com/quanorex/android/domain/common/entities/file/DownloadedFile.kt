/*
 * Marks a kind of downloaded file; boarding pass is the only one here.
 */
package com.quanorex.android.domain.common.entities.file

interface DownloadedFile{
    data object BoardingPass : DownloadedFile
}
