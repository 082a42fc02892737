// Stand-in for Adyen Checkout v4 action models (components-core, not served by the registry): only
// the members this app calls. Plain data holders.
package com.adyen.checkout.components.model.payments.response

abstract class Action {
    var type: String? = null
    var paymentData: String? = null
    var paymentMethodType: String? = null
}

class RedirectAction : Action() {
    var method: String? = null
    var url: String? = null
}

class Threeds2FingerprintAction(var token: String? = null) : Action()

class Threeds2ChallengeAction(var token: String? = null) : Action()
