package com.quanorex.user.common.net;

import com.google.gson.Gson;
import com.quanorex.checkin.net.listeners.ServiceListener;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.ErrorResponse;

import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class UserFailureInterceptorFactory {
	private final Gson gson;

	@Inject
	public UserFailureInterceptorFactory(Gson gson) {
		this.gson = gson;
	}

	/**
	 * Returns a new, empty map on every call, so entries a caller adds never reach another
	 * caller's map.
	 */
	public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(ServiceListener service) {
		return new HashMap<>();
	}

	/**
	 * Parses the body of the error response as the given class and closes the body afterwards.
	 *
	 * @param errorResponse the error response whose body is parsed
	 * @param errorClass    the class the JSON response should be parsed into
	 * @return the parsed instance, or null if parsing fails
	 * @see ErrorResponse
	 */
	@Nullable
	private <T> T getErrorAs(ErrorResponse errorResponse, Class<T> errorClass) {
		try {
			return gson.fromJson(errorResponse.getResponseBody().charStream(), errorClass);
		} catch (Exception ignore) {

		} finally {
			errorResponse.getResponseBody().close();
		}

		return null;
	}
}
