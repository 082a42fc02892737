/*
 * Holds two HTTP status constants, 500 and 503, named as maintenance codes.
 */
package com.quanorex.core.net.models

object ServiceHttpCode {
    const val MAINTENANCE_500 = 500
    const val MAINTENANCE_503 = 503
}
