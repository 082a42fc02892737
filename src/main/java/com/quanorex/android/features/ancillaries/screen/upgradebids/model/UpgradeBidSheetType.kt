/*
 * Lists the three kinds of sheet for upgrade bids: breakdown, fare and general.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

enum class UpgradeBidSheetType {
  BREAKDOWN, FARE, GENERAL
}
