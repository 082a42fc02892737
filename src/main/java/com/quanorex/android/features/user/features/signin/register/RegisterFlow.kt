/*
 * Closed set of two register flows, each a stateless singleton.
 */
package com.quanorex.android.features.user.features.signin.register

sealed class RegisterFlow {
    data object IberiaPlus : RegisterFlow()
    data object Upgrade : RegisterFlow()
}
