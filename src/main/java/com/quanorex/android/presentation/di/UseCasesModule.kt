/*
 * Tells Dagger how to build each domain use case from the repository interfaces it needs, so
 * presentation classes can ask for a use case by type instead of wiring repositories themselves.
 * Dagger treats every @Provides method as a binding keyed by its return type, takes the parameters
 * from whatever else the component can supply, and calls the method whenever something requests
 * that type. Most methods pass one repository into a constructor. GetApiFormInfoUseCase is built
 * from three other use cases bound here, and two use cases take a second dependency. No method
 * keeps state, so their order in the file does not matter.
 */
package com.quanorex.android.presentation.di

import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.repository.data.DataRepository
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassDocumentUseCase
import com.quanorex.android.domain.common.useCases.calendar.AddEventsToCalendarUseCase
import com.quanorex.android.domain.common.useCases.calendar.GetCalendarsUseCase
import com.quanorex.android.domain.common.useCases.calendar.HasCalendarPermissionsUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetApiFormInfoUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase
import com.quanorex.android.domain.common.useCases.home.GetNextFlightUseCase
import com.quanorex.android.domain.common.useCases.home.GetSpecialFlightUseCase
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.common.useCases.order.AddPartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetPassengerAcceptanceUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengerSecurityInfoUseCase
import com.quanorex.android.domain.common.useCases.security.SendPassengerSecurityInfoUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase
import com.quanorex.android.domain.common.useCases.user.PutNewsletterUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import com.quanorex.android.domain.payment.repository.PaymentRepository
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsAndContextUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.domain.payment.usecase.PollUntilPaymentIsCompletedUseCase
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase

import dagger.Module
import dagger.Provides

@Module
class UseCasesModule {
    /**
     * The three location use cases all take LocationRepository. Whether they share one repository
     * object depends on how that interface is bound, since these methods only forward what Dagger
     * hands them.
     */
    @Provides
    fun providesGetCountriesUseCase(locationRepository: LocationRepository): GetCountriesUseCase =
        GetCountriesUseCase(locationRepository)

    @Provides
    fun providesGetStatesUseCase(locationRepository: LocationRepository): GetStatesOfCountryUseCase =
        GetStatesOfCountryUseCase(locationRepository)

    @Provides
    fun providesGetPhoneCodesUseCase(locationRepository: LocationRepository): GetPhoneCodesUseCase =
        GetPhoneCodesUseCase(locationRepository)

    /**
     * GetPassengerSecurityInfoUseCase can be injected on its own and is also consumed by
     * providesGetApiFormInfoUseCase below. Because the binding is unscoped, that composite
     * receives its own instance, separate from any injected directly elsewhere.
     */
    @Provides
    fun providesGetPassengerSecurityInfo(repository: SecurityRepository): GetPassengerSecurityInfoUseCase =
        GetPassengerSecurityInfoUseCase(repository)

    /**
     * Before this method runs, Dagger resolves the three parameters by calling the providers for
     * their types: providesGetPassengerSecurityInfo, providesGetCountriesUseCase and
     * providesGetPhoneCodesUseCase. Changing what those methods build changes what this composite
     * receives.
     */
    @Provides
    fun providesGetApiFormInfoUseCase(
        getPassengerSecurityInfoUseCase: GetPassengerSecurityInfoUseCase,
        getCountriesUseCase: GetCountriesUseCase,
        getPhoneCodesUseCase: GetPhoneCodesUseCase
    ): GetApiFormInfoUseCase = GetApiFormInfoUseCase(
        getPassengerSecurityInfoUseCase,
        getCountriesUseCase,
        getPhoneCodesUseCase
    )

    /**
     * Uses the same SecurityRepository type as the getter above. If the component has no binding
     * for that interface, both bindings fail at build time.
     */
    @Provides
    fun provideSendPassengerSecurityInfo(repository: SecurityRepository): SendPassengerSecurityInfoUseCase =
        SendPassengerSecurityInfoUseCase(repository)

    /**
     * Dagger looks up a binding only by its return type, so the mix of provide and provides in
     * method names means nothing to it. Renaming a method is harmless, but two methods returning
     * the same type would be reported as a duplicate binding when the component is built.
     */
    @Provides
    fun provideCheckUserIsLoggedUseCase(repository: UserRepository): CheckUserIsLoggedUseCase {
        return CheckUserIsLoggedUseCase(repository)
    }

    @Provides
    fun provideGetUserInfoUseCase(repository: UserRepository): GetUserInfoUseCase {
        return GetUserInfoUseCase(repository)
    }

    @Provides
    fun provideDestinationsUseCase(repository: LocationRepository): GetDestinationsUseCase {
        return GetDestinationsUseCase(repository)
    }

    /**
     * OrderRepository backs seven use cases in this module: next flight, special flight, saved
     * order deletion, voucher deletion, adding and deleting partner discounts, and on-hold
     * changes.
     */
    @Provides
    fun provideGetNextFlightUseCase(repository: OrderRepository): GetNextFlightUseCase {
        return GetNextFlightUseCase(repository)
    }

    @Provides
    fun providesGetSpecialFlightUseCase(repository: OrderRepository): GetSpecialFlightUseCase {
        return GetSpecialFlightUseCase(repository)
    }

    @Provides
    fun provideDeleteSavedOrderUseCase(repository: OrderRepository): DeleteSavedOrderUseCase {
        return DeleteSavedOrderUseCase(repository)
    }

    /**
     * This binding and provideGetPaymentMethodsUseCase at the end of the class return different
     * types, backed by PaymentRepository and PaymentCloudRepository respectively. Because the
     * types differ, both can live in one component without a conflict.
     */
    @Provides
    fun provideGetPaymentMethodsUseCaseOLD(repository: PaymentRepository): GetPaymentMethodsUseCaseLegacy {
        return GetPaymentMethodsUseCaseLegacy(repository)
    }

    @Provides
    fun providesPostAviosUseCase(repository: PaymentRepository): PostAviosUseCase {
        return PostAviosUseCase(repository)
    }

    /**
     * This is one of only two use cases here that need two dependencies. If its constructor gains
     * or loses a parameter, this method must change to match, or the module stops compiling.
     */
    @Provides
    fun providesDeleteVoucherUseCase(repository: OrderRepository, ancillariesRepository: AncillariesRepository): DeleteVoucherUseCase {
        return DeleteVoucherUseCase(repository, ancillariesRepository)
    }

    @Provides
    fun providesAddPartnerDiscountUseCase(repository: OrderRepository): AddPartnerDiscountUseCase {
        return AddPartnerDiscountUseCase(repository)
    }

    @Provides
    fun providesDeletePartnerDiscountUseCase(repository: OrderRepository): DeletePartnerDiscountUseCase {
        return DeletePartnerDiscountUseCase(repository)
    }

    @Provides
    fun providesPostAFOPPaymentDetailUseCase(repository: PaymentRepository): PostAFOPPaymentDetailUseCase {
        return PostAFOPPaymentDetailUseCase(repository)
    }

    @Provides
    fun providesGetUserProfilesUseCase(repository: UserRepository): GetUserProfileCardsUseCase {
        return GetUserProfileCardsUseCase(repository)
    }

    /**
     * PaymentRepository backs four use cases in this module: GetPaymentMethodsUseCaseLegacy,
     * PostAviosUseCase, PostAFOPPaymentDetailUseCase and this one.
     */
    @Provides
    fun providesPollUntilPaymentIsCompletedUseCase(repository: PaymentRepository): PollUntilPaymentIsCompletedUseCase {
        return PollUntilPaymentIsCompletedUseCase(repository)
    }

    @Provides
    fun providesModifyOnHoldUseCase(repository: OrderRepository): ModifyOnHoldUseCase {
        return ModifyOnHoldUseCase(repository)
    }

    /**
     * UserRepository backs four bindings: CheckUserIsLoggedUseCase, GetUserInfoUseCase,
     * GetUserProfileCardsUseCase and this newsletter use case.
     */
    @Provides
    fun providesPutNewsletterUseCase(repository: UserRepository): PutNewsletterUseCase {
        return PutNewsletterUseCase(repository)
    }

    /**
     * The three calendar bindings each receive CalendarRepository from the graph. Each injection
     * creates a new wrapper around whatever repository object Dagger supplies.
     */
    @Provides
    fun providesHasCalendarPermissionsUseCase(repository: CalendarRepository): HasCalendarPermissionsUseCase {
        return HasCalendarPermissionsUseCase(repository)
    }

    @Provides
    fun providesGetCalendarsUseCase(repository: CalendarRepository): GetCalendarsUseCase {
        return GetCalendarsUseCase(repository)
    }

    @Provides
    fun providesAddEventsToCalendarUseCase(repository: CalendarRepository): AddEventsToCalendarUseCase {
        return AddEventsToCalendarUseCase(repository)
    }

    /**
     * PreferencesRepository backs the currency getter and both marketing preference use cases. A
     * setter and a getter obtained separately each hold whatever repository instance Dagger hands
     * them.
     */
    @Provides
    fun providesGetCurrencyPreferenceUseCase(preferencesRepository: PreferencesRepository): GetCurrencyPreferenceUseCase {
        return GetCurrencyPreferenceUseCase(preferencesRepository)
    }

    @Provides
    fun providesSetMarketingPreferenceUseCase(preferencesRepository: PreferencesRepository): SetMarketingPreferenceUseCase {
        return SetMarketingPreferenceUseCase(preferencesRepository)
    }

    @Provides
    fun providesGetMarketingPreferenceUseCase(preferencesRepository: PreferencesRepository): GetMarketingPreferenceUseCase {
        return GetMarketingPreferenceUseCase(preferencesRepository)
    }

    @Provides
    fun providesGetPassengerFreeInformationUseCase(repository: FlightAvailabilityRepository): GetPassengerFreeInformationUseCase {
        return GetPassengerFreeInformationUseCase(repository)
    }

    @Provides
    fun providesGetPointsInfoForFlightUseCase(repository: PointsRepository): GetPointsInfoForFlightUseCase {
        return GetPointsInfoForFlightUseCase(repository)
    }

    @Provides
    fun providesGetPointsSummaryUseCase(repository: PointsRepository): GetPointsSummaryUseCase {
        return GetPointsSummaryUseCase(repository)
    }

    /**
     * This is the only binding here that needs RemoteConfiguration, so the component must also be
     * able to supply that type. Otherwise this binding fails when the graph is built.
     */
    @Provides
    fun provideGetBookingInformationUseCase(
        repository: CheckInRepository,
        remoteConfiguration: RemoteConfiguration
    ): GetBookingInformationUseCase {
        return GetBookingInformationUseCase(repository, remoteConfiguration)
    }

    @Provides
    fun provideGetBoardingPassDocumentUseCase(repository: BoardingPassRepository): GetBoardingPassDocumentUseCase {
        return GetBoardingPassDocumentUseCase(repository)
    }

    @Provides
    fun provideGetPassengerAcceptanceUseCase(repository: PassengerAcceptanceRepository): GetPassengerAcceptanceUseCase {
        return GetPassengerAcceptanceUseCase(repository)
    }

    @Provides
    fun providesGetFrequentFlyerCompaniesUseCase(repository: DataRepository): GetFrequentFlyerCompaniesUseCase {
        return GetFrequentFlyerCompaniesUseCase(repository)
    }

    /**
     * The binding is keyed by GetPaymentMethodsAndContextUseCase, a type distinct from the legacy
     * one bound by provideGetPaymentMethodsUseCaseOLD. Requesting either type therefore selects
     * its own repository.
     */
    @Provides
    fun provideGetPaymentMethodsUseCase(repository: PaymentCloudRepository): GetPaymentMethodsAndContextUseCase {
        return GetPaymentMethodsAndContextUseCase(repository)
    }
}
