/*
 * Dagger module mapping thirteen domain repository interfaces to their data-layer implementations,
 * so callers depend only on the interface type. Each abstract method is a @Binds declaration:
 * Dagger takes the return type as the key and the parameter type as what it injects for that key.
 * The module holds no state and its methods have no required order, because Dagger resolves every
 * binding when it builds the component that installs the module.
 */
package com.quanorex.android.user_data.di

import com.quanorex.android.domain.common.repository.associate.AssociateRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.configuration.security.ConfigurationSecurityRepository
import com.quanorex.android.domain.user.credentials.UserCredentialsRepository
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.android.domain.user.passbook.PassbookRepository
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.profile.MyProfileRepository
import com.quanorex.android.domain.user.traveldocuments.TravelDocumentRepository
import com.quanorex.android.domain.user.travelpreferences.TravelPreferencesRepository
import com.quanorex.android.domain.user.voucher.VoucherRepository
import com.quanorex.android.user_data.repository.associate.AssociateRepositoryImpl
import com.quanorex.android.user_data.repository.companions.FrequentCompanionsRepositoryImpl
import com.quanorex.android.user_data.repository.configuration.security.ConfigurationSecurityRepositoryImpl
import com.quanorex.android.user_data.repository.familyaccount.FamilyAccountRepositoryImpl
import com.quanorex.android.user_data.repository.member.MemberRepositoryImpl
import com.quanorex.android.user_data.repository.passbook.PassbookRepositoryImpl
import com.quanorex.android.user_data.repository.paymentmethods.UserPaymentMethodRepositoryImpl
import com.quanorex.android.user_data.repository.profile.MyProfileRepositoryImpl
import com.quanorex.android.user_data.repository.traveldocument.TravelDocumentRepositoryImpl
import com.quanorex.android.user_data.repository.travelpreferences.TravelPreferencesRepositoryImpl
import com.quanorex.android.user_data.repository.user.UserCredentialsRepositoryImpl
import com.quanorex.android.user_data.repository.user.UserRepositoryImpl
import com.quanorex.android.user_data.repository.voucher.VoucherRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    /**
     * Each interface can be bound only once per component, so a second binding for UserRepository
     * in another installed module would fail the build with a duplicate binding error.
     */
    @Binds
    abstract fun bindUserRepository(
        repository: UserRepositoryImpl,
    ): UserRepository

    /**
     * UserCredentialsRepositoryImpl sits in the same repository.user package as UserRepositoryImpl
     * but is bound to its own interface, so the two are injected independently.
     */
    @Binds
    abstract fun bindUserCredentialsRepository(
        repository: UserCredentialsRepositoryImpl,
    ): UserCredentialsRepository

    @Binds
    abstract fun bindMemberRepository(
        repository: MemberRepositoryImpl,
    ): MemberRepository

    @Binds
    abstract fun bindPassbookRepository(
        repository: PassbookRepositoryImpl,
    ): PassbookRepository

    @Binds
    abstract fun bindUserPaymentMethodRepository(
        repository: UserPaymentMethodRepositoryImpl,
    ): UserPaymentMethodRepository

    /**
     * The method name does not have to match the interface (here Companion versus Companions),
     * since Dagger keys the binding only on the return type.
     */
    @Binds
    abstract fun bindFrequentCompanionRepository(
        repository: FrequentCompanionsRepositoryImpl,
    ): FrequentCompanionsRepository

    @Binds
    abstract fun bindTravelPrefRepository(
        repository: TravelPreferencesRepositoryImpl,
    ): TravelPreferencesRepository

    @Binds
    abstract fun bindConfigurationSecurityRepository(
        repository: ConfigurationSecurityRepositoryImpl,
    ): ConfigurationSecurityRepository

    @Binds
    abstract fun bindTravelDocRepository(
        repository: TravelDocumentRepositoryImpl,
    ): TravelDocumentRepository

    @Binds
    abstract fun bindVouchersRepository(
        repository: VoucherRepositoryImpl,
    ): VoucherRepository

    @Binds
    abstract fun bindFamilyAccountRepository(
        repository: FamilyAccountRepositoryImpl,
    ): FamilyAccountRepository

    @Binds
    abstract fun bindMyProfileRepository(
        repository: MyProfileRepositoryImpl,
    ): MyProfileRepository

    /**
     * Swapping an implementation, for example a fake in tests, means replacing the binding in this
     * module rather than changing the classes that inject AssociateRepository.
     */
    @Binds
    abstract fun bindAssociateRepository(
        repository: AssociateRepositoryImpl,
    ): AssociateRepository
}
