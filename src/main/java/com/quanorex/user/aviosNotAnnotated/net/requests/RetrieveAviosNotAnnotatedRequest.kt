/*
 * Paging parameters for fetching AviosNotAnnotated records, defaulting to the first page of ten.
 */
package com.quanorex.user.aviosNotAnnotated.net.requests

data class RetrieveAviosNotAnnotatedRequest(
    val startRecord: Int = STARTING_PAGE,
    val offset: Int = ELEMENTS_PER_PAGE) {

    companion object {
        const val ELEMENTS_PER_PAGE = 10
        /**
         * Default for startRecord, which counts from 1 rather than 0.
         */
        const val STARTING_PAGE = 1
    }
}
