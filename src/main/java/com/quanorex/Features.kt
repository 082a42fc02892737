/*
 * Two global flags that start off and that any code can read or change.
 */
package com.quanorex

object Features {
    var PAYPAL = false
    var MARKETING_NOTIFICATION = false
}
