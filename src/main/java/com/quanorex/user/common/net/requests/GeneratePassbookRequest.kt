/*
 * Passbook request made of a send mode string plus an optional email.
 */
package com.quanorex.user.common.net.requests

/**
 * A plain String alias, so any string is accepted and no set of modes is enforced.
 */
typealias SendMode = String

data class GeneratePassbookRequest(val sendMode: SendMode, val email: String?)
