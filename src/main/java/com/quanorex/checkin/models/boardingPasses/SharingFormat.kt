/*
 * Lists the ways a boarding pass can be shared, with MIME type lookup and parsing from names.
 */
package com.quanorex.checkin.models.boardingPasses

enum class SharingFormat {
    PDF,
    QR,
    PASSBOOK,
    GOOGLE_WALLET,
    NATIVE;

    companion object {

        fun getMimeTypeFor(format: SharingFormat): String {
            return when (format) {
                SharingFormat.PDF -> "application/pdf"
                SharingFormat.QR -> "image/gif"
                SharingFormat.PASSBOOK -> "application/vnd.apple.pkpass"
                else -> "*/*"
            }
        }

        /**
         * Exact, case-sensitive name match, so "pdf" returns null.
         */
        fun getFormatFromString(format : String) : SharingFormat? {

            for(sharingFormat in values()){
                if (sharingFormat.name == format){
                    return sharingFormat
                }
            }

            return null
        }
    }
}
