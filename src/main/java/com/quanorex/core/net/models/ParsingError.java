/*
 * Empty subtype of HttpClientError that adds no fields or methods.
 */
package com.quanorex.core.net.models;

import com.quanorex.android.data.core.HttpClientError;

public class ParsingError extends HttpClientError {
}
