package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class IsEuropeanOrUKCountryUseCase @Inject constructor(
    private val localeInfo: LocaleInfo,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase
) : UseCaseInterface {

    /**
     * True when the device country or the saved booking market code is in EUR_REGION or UK_REGION.
     * Matching is exact and case-sensitive.
     */
    suspend operator fun invoke(): Boolean {
        val isEuropeanOrUKCountry =
            (EUR_REGION + UK_REGION).contains(localeInfo.country)

        // A failed or absent market preference gives a null code, which neither list contains, so
        // this side is false.
        val isSelectedMarketEuropeanUKCountry =
            getBookingMarketPreferenceUseCase().getOrNull()?.marketCode.let {
                (EUR_REGION + UK_REGION).contains(it)
            }

        return isEuropeanOrUKCountry || isSelectedMarketEuropeanUKCountry
    }

    companion object {
        /**
         * UK is in UK_REGION list
         * */
        val EUR_REGION = listOf(
            "DE",// GERMANY
            "AT",// AUSTRIA
            "BE",// BELGUIM
            "BG", // BULGARIA
            "CZ", // CZECH REPUBLIC
            "CY", // CYPRUS
            "HR",// CROATIA
            "DK", // DENMARK
            "SK", // SLOVAKIA
            "SI", // SLOVENIA
            "ES", // SPAIN
            "EE", // ESTONIA
            "FI", // FINLAND
            "FR", // FRANCE
            "EL", // GREECE
            "GR", // GREECE
            "HU",// HUNGARY
            "IE", // IRELAND
            "IT", // ITALY
            "LT", // LITHUANIA
            "LV",// LATVIA
            "LU",// LUXEMBOURG
            "MT", // MALTA
            "NL", // NETHERLANDS
            "PL", // POLAND
            "PT", // PORTUGAL
            "RO", // ROMANIA
            "SE" // SWEDAN
        )

        /**
         * Both codes are listed so that either "UK" or "GB" matches.
         */
        val UK_REGION = listOf("UK", "GB")
    }
}
