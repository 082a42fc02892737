package com.quanorex.core.net.requests

/**
 * Body of the account deletion; option is the reason code chosen by the user (e.g. "USELESS").
 */
class DeleteAccountRequest(val option: String?)
