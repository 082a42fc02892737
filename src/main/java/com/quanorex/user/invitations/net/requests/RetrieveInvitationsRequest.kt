/*
 * Paging request whose defaults come from the companion constants, giving startRecord 1 and offset
 * 10.
 */
package com.quanorex.user.invitations.net.requests

data class RetrieveInvitationsRequest(
    val startRecord: Int = STARTING_PAGE,
    val offset: Int = ELEMENTS_PER_PAGE,
) {
    companion object {
        const val STARTING_PAGE = 1
        const val ELEMENTS_PER_PAGE = 10
    }
}
