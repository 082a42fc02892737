/*
 * Registers with Dagger how to build the availability, redemption, invoice, trip search, seat,
 * passenger form, APIS and profile helpers that screens inject. None of the provider methods has a
 * scope annotation. Dagger therefore calls the matching method again for every injection point,
 * and each consumer gets its own new instance. Classes with no constructor arguments are created
 * directly. The others receive collaborators that Dagger resolves by type from the graph, such as
 * the singleton community format list from MasterDataModule, ValidationUtils, LocalizationUtils
 * and the analytics interface.
 */
package com.quanorex.android.presentation.di

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentCalculations
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceConfirmationCalculations
import com.quanorex.android.features.mmb.features.invoice.list.InvoiceListCalculations
import com.quanorex.android.features.mmb.features.invoice.request.InvoiceRequestCalculations
import com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionUiMapper
import com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsUiMapper
import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerAnalytics
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengerFormValidation
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersFormMapper
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersMapper
import com.quanorex.android.presentation.screens.booking.redemptionflow.RedemptionCalculations
import com.quanorex.android.presentation.screens.mytrips.SearchTripsCalculations
import com.quanorex.android.presentation.screens.shared.apis.ApisAnalytics
import com.quanorex.android.presentation.screens.shared.apis.PassengerDomainMapper
import com.quanorex.android.presentation.screens.shared.apis.PassengerFormModifier
import com.quanorex.android.presentation.screens.shared.apis.PassengerUiMapper
import com.quanorex.android.presentation.utils.SliceAndSegmentTitleUtils
import dagger.Module
import dagger.Provides

@Module
internal class CalculationModule {

    @Provides
    fun providesAvailabilityCalculation() : AvailabilityCalculations {
        return AvailabilityCalculations()
    }

    @Provides
    fun providesRedemptionCalculation() : RedemptionCalculations {
        return RedemptionCalculations()
    }

    @Provides
    fun providesUiPassengerFormMapper(communitiesLargeFamilyNumberFormat: List<CommunityLargeFamilyNumberFormatMap>) : UiPassengersFormMapper {
        return UiPassengersFormMapper(communitiesLargeFamilyNumberFormat)
    }

    /**
     * ValidationUtils comes from the graph; the same type also feeds PersonalDetailsUiMapper
     * further down, so changing its binding affects both validation paths at once.
     */
    @Provides
    fun providesUiPassengerFormValidation(validationUtils: ValidationUtils) : UiPassengerFormValidation {
        return UiPassengerFormValidation(validationUtils)
    }

    @Provides
    fun providesUiPassengerMapper(
        priceBreakdownHelper: PriceBreakdownHelper,
        sliceAndSegmentTitleUtils: SliceAndSegmentTitleUtils
    ) : UiPassengersMapper {
        return UiPassengersMapper(priceBreakdownHelper, sliceAndSegmentTitleUtils)
    }

    @Provides
    fun providesInvoiceRequestCalculations() : InvoiceRequestCalculations {
        return InvoiceRequestCalculations()
    }

    @Provides
    fun providesInvoiceConfirmationCalculations() : InvoiceConfirmationCalculations {
        return InvoiceConfirmationCalculations()
    }

    @Provides
    fun providesSearchTripsCalculation() : SearchTripsCalculations {
        return SearchTripsCalculations()
    }

    @Provides
    fun providesInvoiceListCalculations() : InvoiceListCalculations {
        return InvoiceListCalculations()
    }

    @Provides
    fun providesPassengerSeatAssignmentCalculations() : PassengerSeatAssignmentCalculations {
        return PassengerSeatAssignmentCalculations()
    }

    /**
     * PassengerUiMapper and PassengerDomainMapper below are built from the same LocalizationUtils
     * binding, but as unscoped providers they still yield separate mapper instances on each
     * injection.
     */
    @Provides
    fun providesPassengerUiMapper(
        localizationUtils: LocalizationUtils
    ) : PassengerUiMapper {
        return PassengerUiMapper(localizationUtils)
    }

    @Provides
    fun providesPassengerDomainMapper(
        localizationUtils: LocalizationUtils
    ) : PassengerDomainMapper {
        return PassengerDomainMapper(localizationUtils)
    }

    @Provides
    fun providesPassengerFormModifier() : PassengerFormModifier {
        return PassengerFormModifier()
    }

    /**
     * ApisAnalytics and BkiPassengerAnalytics are both constructed around the
     * IBAnalyticsBaseInterface binding, so replacing that binding changes the analytics manager
     * both of them hold.
     */
    @Provides
    fun providesApisAnalytics(
        analyticsManager: IBAnalyticsBaseInterface
    ): ApisAnalytics {
        return ApisAnalytics(analyticsManager)
    }

    @Provides
    fun providesPassengerAnalytics(
        analyticsManager: IBAnalyticsBaseInterface
    ) : BkiPassengerAnalytics {
        return BkiPassengerAnalytics(analyticsManager)
    }

    /**
     * The method name speaks of a form mapper while the return type is
     * UpsertFrequentCompanionUiMapper; Dagger matches bindings only by return type, so the name
     * plays no part in lookup.
     */
    @Provides
    fun providesFrequentCompanionFormUiMapper() : UpsertFrequentCompanionUiMapper {
        return UpsertFrequentCompanionUiMapper()
    }

    /**
     * Shares the ValidationUtils binding with UiPassengerFormValidation, so both receive whatever
     * instance that binding yields.
     */
    @Provides
    fun providesPersonalDetailsUiMapper(
        validationUtils: ValidationUtils
    ) : PersonalDetailsUiMapper {
        return PersonalDetailsUiMapper(validationUtils)
    }

}
