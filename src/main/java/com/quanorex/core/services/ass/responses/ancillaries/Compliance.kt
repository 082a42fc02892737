/*
 * Holds two message strings, each of which defaults to empty when not supplied.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class Compliance(val premiumSplitProvision: String = "", val informativeMessage: String = "")
