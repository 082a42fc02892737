/*
 * Names the three bid levels, LOW, MEDIUM and HIGH, that tag a bid option.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

enum class BidOfferLevel {
    LOW, MEDIUM, HIGH
}
