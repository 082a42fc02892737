/*
 * Lets VoucherOtpErrorHandler act as a function, with each call forwarded to handle.
 */
package com.quanorex.android.data.repository.order

import com.quanorex.android.domain.core.error.IberiaError

private class ValidateOtpErrorFunction(errorHandler: VoucherOtpErrorHandler) : (Throwable) -> IberiaError by errorHandler::handle
