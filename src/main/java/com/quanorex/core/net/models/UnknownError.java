/*
 * Another empty HttpClientError subtype, distinguishable only by its class.
 */
package com.quanorex.core.net.models;

import com.quanorex.android.data.core.HttpClientError;

public class UnknownError extends HttpClientError {
}
