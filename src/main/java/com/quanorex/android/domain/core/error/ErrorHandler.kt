/*
 * Turns a caught throwable into a T, or throws IOException instead.
 */
package com.quanorex.android.domain.core.error

import java.io.IOException

interface ErrorHandler<T> {

    @Throws(IOException::class)
    fun handle(e: Throwable): T
}
