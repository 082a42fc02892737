// Stand-in for Adyen Checkout v4 (components-core, not served by the registry): only the members
// this app calls. A plain data holder.
package com.adyen.checkout.components

import org.json.JSONObject

class ActionComponentData {
    var paymentData: String? = null
    var details: JSONObject? = null
}
