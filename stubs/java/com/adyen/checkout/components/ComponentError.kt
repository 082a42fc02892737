// Stand-in for Adyen Checkout v4 (components-core, not served by the registry): only the members
// this app calls. A plain error holder.
package com.adyen.checkout.components

class ComponentError(val exception: Exception) {
    val errorMessage: String
        get() = exception.message.orEmpty()
}
