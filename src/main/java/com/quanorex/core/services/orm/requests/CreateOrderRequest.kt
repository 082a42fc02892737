/*
 * Body for order creation, which ties offer items and passengers to a shopping response id and a
 * primary contact.
 */
package com.quanorex.core.services.orm.requests

import com.quanorex.core.services.orm.requests.entities.OrderPassengerInfo
import com.quanorex.core.services.orm.responses.entities.OrderOfferItem
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo

/**
 * A plain class rather than a data class, so it has no generated equals, copy or toString. onHold
 * defaults to false, so a held order needs true passed.
 */
class CreateOrderRequest
(val shoppingResponseId: String, val offerItems: List<OrderOfferItem>,
 val passengers: List<OrderPassengerInfo>, val primaryContact: PrimaryContactInfo, val onHold: Boolean = false)
