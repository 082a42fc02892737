/*
 * Callback contract that receives a parsed error response and may throw any exception.
 */
package com.quanorex.core.net.interceptors;

import com.quanorex.core.net.models.ErrorResponse;

public interface ErrorInterceptor {
	void intercept(ErrorResponse errorResponse) throws Exception;
}
