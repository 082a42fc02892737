/*
 * Paging parameters for a bonds request, with fixed defaults held in the companion object.
 */
package com.quanorex.user.bonds.net.requests

/**
 * Built with no arguments, a request has startRecord 1 and offset 10.
 */
data class RetrieveBondsRequest(
        val startRecord: Int = STARTING_PAGE,
        val offset: Int = ELEMENTS_PER_PAGE
) {
    companion object {
        const val STARTING_PAGE = 1
        const val ELEMENTS_PER_PAGE = 10
    }
}
