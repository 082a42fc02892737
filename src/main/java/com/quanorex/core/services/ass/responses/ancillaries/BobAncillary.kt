/*
 * An ancillary with a mutable external URL that stays null until it is assigned.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class BobAncillary(currency: String?, status: AncillaryStatus, type: String) : Ancillary(currency, status, type) {
    var externalUrl: String? = null
}
