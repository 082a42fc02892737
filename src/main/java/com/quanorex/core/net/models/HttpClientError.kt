/*
 * An open base class with no members, which the client error types extend.
 */
package com.quanorex.core.net.models

open class HttpClientError {

}
