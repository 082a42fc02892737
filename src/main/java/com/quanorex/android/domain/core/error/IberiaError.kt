/*
 * Open, message-less Exception base that the singleton core errors extend.
 */
package com.quanorex.android.domain.core.error

open class IberiaError : Exception()
