/*
 * Supplies the list that pairs each community code string with its large family number format
 * texts, which UiPassengersFormMapper receives through CalculationModule. The provider is
 * annotated @Singleton, so within its component the list is built once, on first request. That
 * same instance is then handed to every later consumer.
 */
package com.quanorex.android.presentation.di

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class MasterDataModule {

    /**
     * The LocalizationUtils.get calls run only while the list is being built; because the
     * singleton is kept, later injections reuse those results instead of calling get again.
     */
    @Provides
    @Singleton
    fun providesCommunitiesNumberFormat(localizationUtils: LocalizationUtils) : List<CommunityLargeFamilyNumberFormatMap> {
        // Codes are passed as strings, so leading zeros such as in "080193", "070407" and "010590"
        // are kept, which an integer type would drop. All 19 codes are distinct. Entry order here
        // is the order consumers see when they iterate. The "070407" entry is the only one whose
        // value holds two format texts; every other entry holds exactly one.
        return listOf(
            CommunityLargeFamilyNumberFormatMap(
                "410917",
                listOf(localizationUtils.get(R.string.large_family_format_andalucia))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "502973",
                listOf(localizationUtils.get(R.string.large_family_format_aragon))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "330447",
                listOf(localizationUtils.get(R.string.large_family_format_asturias))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "390759",
                listOf(localizationUtils.get(R.string.large_family_format_cantabria))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "451685",
                listOf(localizationUtils.get(R.string.large_family_format_castilla_la_mancha))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "471868",
                listOf(localizationUtils.get(R.string.large_family_format_castilla_y_leon))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "080193",
                listOf(localizationUtils.get(R.string.large_family_format_cataluna))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "510013",
                listOf(localizationUtils.get(R.string.large_family_format_ceuta))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "060830",
                listOf(localizationUtils.get(R.string.large_family_format_extremadura))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "150780",
                listOf(localizationUtils.get(R.string.large_family_format_galicia))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "070407",
                listOf(
                    localizationUtils.get(R.string.large_family_format_baleares_mallorca),
                    localizationUtils.get(R.string.large_family_format_baleares_resto)
                )
            ),
            CommunityLargeFamilyNumberFormatMap(
                "380380",
                listOf(localizationUtils.get(R.string.large_family_format_canarias))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "260892",
                listOf(localizationUtils.get(R.string.large_family_format_la_rioja))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "280796",
                listOf(localizationUtils.get(R.string.large_family_format_madrid))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "520018",
                listOf(localizationUtils.get(R.string.large_family_format_melilla))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "300308",
                listOf(localizationUtils.get(R.string.large_family_format_murcia))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "312016",
                listOf(localizationUtils.get(R.string.large_family_format_navarra))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "010590",
                listOf(localizationUtils.get(R.string.large_family_format_pais_vasco))
            ),
            CommunityLargeFamilyNumberFormatMap(
                "462508",
                listOf(localizationUtils.get(R.string.large_family_format_valencia))
            )
        )
    }


}
