/*
 * Maps a boarding pass format name to a MIME type, and any name without a mapping gets the
 * wildcard type.
 */
package com.quanorex.android.domain.common.entities.boardingpass

enum class BoardingPassFormat {
    PDF,
    QR,
    PASSBOOK,
    GOOGLE_WALLET,
    NATIVE;

    companion object {
        fun getMimeTypeFor(format: String): String {
            return when (getFormatFromString(format)) {
                PDF -> "application/pdf"
                QR -> "image/gif"
                PASSBOOK -> "application/vnd.apple.pkpass"
                else -> "*/*"
            }
        }

        /**
         * Matches the exact, case-sensitive enum name and returns null for an unknown name.
         */
        private fun getFormatFromString(format: String) = entries.find { it.name == format }
    }
}
