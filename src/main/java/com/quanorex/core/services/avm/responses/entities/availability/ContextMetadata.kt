/*
 * Holds country, language and a nullable list whose currency entries may also be null.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.common.net.entities.Currency

class ContextMetadata(
    val country: String ="",
    val language: String? = "",
    val currencies: List<Currency?>?
) {

    /**
     * Drops null entries but stays null when currencies is null.
     */
    val notNullCurrencies: List<Currency>?
        get() = currencies?.filterNotNull()

    /**
     * Null when the list is null or holds no non-null currency.
     */
    val firstCurrency: Currency?
        get() = notNullCurrencies?.firstOrNull()

}
