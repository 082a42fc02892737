package com.quanorex.core.services.orm.requests

/**
 * Address the refund confirmation is sent to; the optional emailNotification of ConfirmRefundRequest.
 */
class EmailNotification(val email: String)
