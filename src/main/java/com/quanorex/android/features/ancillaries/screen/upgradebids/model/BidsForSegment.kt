/*
 * Holds the premium and business bids for a segment and checks each one against its earlier bid
 * and its allowed range.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import kotlin.ranges.ClosedFloatingPointRange

data class BidsForSegment(
  val previousBidBusiness: Double = 0.0,
  val previousBidPremium: Double = 0.0,
  val bidForPremium: Double = 0.0,
  val bidForBusiness: Double = 0.0,
  val rangePremium: ClosedFloatingPointRange<Double>,
  val rangeBusiness: ClosedFloatingPointRange<Double>,
) {
  /**
   * The whole bid counts as invalid only when both cabins are invalid, so one valid cabin is
   * enough.
   */
  fun isInvalidBid(): Boolean = isInvalidPremium() && isInvalidBusiness()

  /**
   * With previous 100.0 and range 50.0..300.0, the bids 80.0 and 100.0 fail and 150.0 passes.
   */
  fun isInvalidPremium() =
    bidForPremium <= previousBidPremium || bidForPremium !in rangePremium

  fun isInvalidBusiness() =
    bidForBusiness <= previousBidBusiness || bidForBusiness !in rangeBusiness

  fun isValidForPurchase(): Boolean =
    !isInvalidBid() && (bidForBusiness > 0 || bidForPremium > 0)

  fun isValidPremiumForPurchase(): Boolean =
    !isInvalidPremium() && bidForPremium > 0

  fun isValidBusinessForPurchase(): Boolean =
    !isInvalidBusiness() && bidForBusiness > 0

  /**
   * Equal bids return true, so a tie goes to business.
   */
  fun isBusinessBidBigger(): Boolean =
    bidForBusiness >= bidForPremium
}
