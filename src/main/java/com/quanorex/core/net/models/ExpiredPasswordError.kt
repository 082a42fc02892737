/*
 * Carries no data of its own; callers tell it apart from other errors by its type.
 */
package com.quanorex.core.net.models

class ExpiredPasswordError : HttpClientError()
