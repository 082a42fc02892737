/*
 * Holds upgrade offers and picks the one offer that matches a per-segment cabin choice. Choices
 * arrive either as view models or as a segment-to-offer-id map. Both forms become a
 * segment-to-cabin-type map, which the map overload matches against the offers. The properties can
 * only be assigned inside this class.
 */
package com.quanorex.common.ancillaries.old

import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.Lists
import java.math.BigDecimal

class UpgradingInfo {
    var offers: List<Offer>? = null
        private set

    var currency: Currency? = null
        private set

    var conditionsByCabinClass: List<ConditionByCabinClass>? = null
        private set

    var termsAndConditions: String? = null
        private set

    fun getCombinedForSelectedOffers(selectedOffers: List<UpgradingOfferSelectionViewModel>?): Offer? {
        val selectedOffersMap = hashMapOf<String, String>()
        // If a segmentId repeats, the type written last is kept.
        Lists.each(selectedOffers) { offer ->
            selectedOffersMap[offer.segmentId] = offer.type
        }

        return getCombinedForSelectedOffers(selectedOffersMap)
    }


    /**
     * Accepts an offer only if each key maps to a segment class of that type. For example,
     * {S1→BUSINESS} needs segment S1 present with type BUSINESS, and a missing segment rejects the
     * offer.
     */
    fun getCombinedForSelectedOffers(combinedOffers: Map<String, String>): Offer? =
            Lists.find(offers) { offer ->
                Lists.all(combinedOffers.keys) { segment ->
                    Lists.findMap(offer.offerSegmentClasses) { segmentClasses ->
                        if (segmentClasses.segment == segment) {
                            // Throws if the matching segment has no cabin class.
                            segmentClasses.cabinClass!!.type
                        } else null
                    }?.let { it == combinedOffers[segment] } ?: false

                }
            }


    /**
     * Uses compareTo, so BigDecimal scale does not matter: 0.00 counts as ZERO.
     */
    val isCRMUpgrading: Boolean
        get() = Lists.all(offers) { offer -> offer.totalAmount?.compareTo(BigDecimal.ZERO) == 0 }

    fun getOfferWithId(offerId: String?): Offer? = offers?.find { it.id == offerId }


    fun getCombinedForSegmentAndOfferIdSelection(offerSelections: Map<String, String>): Offer? {
        val types = hashMapOf<String, String>()

        offerSelections.keys
                .filter {
                    // A segment left at "default" adds no constraint.
                    offerSelections[it] != "default"
                }
                .forEach {
                    // Throws if no offer has the selected id. A segment absent from that offer is
                    // skipped.
                    getOfferWithId(offerSelections[it])!!.offerSegmentClasses
                            ?.find { osc -> osc.segment == it }?.let { offerSegmentClass ->
                                types[offerSegmentClass.segment ?: ""] = offerSegmentClass.cabinClass!!.type ?: ""
                            }
                }
        return getCombinedForSelectedOffers(types)
    }
}
