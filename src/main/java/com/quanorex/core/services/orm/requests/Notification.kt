/*
 * Holds a channel and an email address, used as the optional notification field of
 * ConfirmRefundRequest.
 */
package com.quanorex.core.services.orm.requests

class Notification
(val channel: String, val email: String)
