/*
 * Summary item that carries an upgrade, passing its type, total and currency on to SummaryItem.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemUpgrading(type: String, currency: String?, total: Double?, val upgrading: SummaryItemUpgrade) : SummaryItem(type, total, currency)
