/*
 * Frequent-flyer company and membership number, both non-null.
 */
package com.quanorex.core.services.orm.requests.entities.changeContact

public data class FrequentFlyerRequest(
        public val company: String,
        public val number: String
)
