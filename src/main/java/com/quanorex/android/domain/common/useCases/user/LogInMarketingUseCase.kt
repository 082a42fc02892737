/*
 * Registers a customer with the marketing service after login. It looks the customer up; when
 * exactly one match comes back, it sets the marketing identity and records the user as registered,
 * and otherwise it records them as not registered. Any exception becomes a single Unknown failure.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.customer.CustomerRepository
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.common.repository.marketing.MarketingService
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class LogInMarketingUseCase @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val marketingService: MarketingService,
    private val userRepository: UserRepository,
    private val localeInfo: LocaleInfo
) : UseCase<CustomerIdentifierRequestModel, Unit>() {
    override suspend fun buildUseCase(input: CustomerIdentifierRequestModel): Either<Unit, IberiaError> {
        try {
            // getOrThrow turns a failed lookup into an exception, which the catch below maps to
            // Unknown; a null result falls to the else branch.
            val result = customerRepository.getCustomerIdentifier(input).getOrThrow()
            // Exactly one match is required; zero matches, several matches or a missing customers
            // block all mark the user as not registered.
            if (result?.customers != null && result.customers.matchesCount == 1) {
                val resultValue =
                    result.customers.customer[0] as CustomerIdentifierResponseModel.CustomerIdentifierListModel
                val identityId = resultValue.salesforceContactID
                // A null ffnumber sends an empty FF value rather than a padded one.
                val attributes = listOf(
                    Pair("FF", input.ffnumber?.addZeros() ?: ""),
                    Pair("ContactType", "FF"),
                    Pair("LOGOUT", "0"),
                    Pair("language", localeInfo.language),
                    Pair("market", preferencesRepository.getCurrencyPreference())
                )
                marketingService.setIdentity(identityId, attributes)
                // The flag is recorded only after setIdentity returns; if that call throws, the
                // flag is left untouched.
                userRepository.setSalesforceCustomerRegistered(true)
            } else {
                userRepository.setSalesforceCustomerRegistered(false)
            }
            return eitherSuccess(Unit)
        } catch (e: Exception) {
            return eitherFailure(IberiaCommonError.CommonError.Unknown)
        }
    }

    // Left-pads the number with zeros up to 14 characters
    private fun String.addZeros(): String {
        var zeros = ""
        val numLength = this.length
        // For a 5-character input the loop runs 9 times, turning "12345" into "00000000012345"; at
        // 14 characters or more the range is empty and the string comes back unchanged.
        for (x in 1..14 - numLength) {
            zeros += "0"
        }
        return zeros + this
    }
}
