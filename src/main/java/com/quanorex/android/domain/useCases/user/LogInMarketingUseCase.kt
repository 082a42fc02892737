/*
 * Looks up the customer for the request and, only on a single match, sets the marketing identity
 * with the contact ID and attributes. It then records through the user repository flag whether
 * that registration happened. Every exception ends as the unknown common error.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.customer.CustomerRepository
import com.quanorex.android.domain.repository.marketing.MarketingService
import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/*THIS USECASE MANAGES THE CUSTOMER IDENTIFICATION AND SETS THE MARKETING IDENTITY*/
class LogInMarketingUseCase @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val marketingService: MarketingService,
    private val userRepository: UserRepository
) : UseCase<CustomerIdentifierRequestModel, Unit>() {

    override suspend fun buildUseCase(input: CustomerIdentifierRequestModel): Either<Unit, IberiaError> {
        try {
            // getOrThrow rethrows the lookup's failure, so the catch below maps that failure to
            // the unknown error too.
            customerRepository.getCustomerIdentifier(input).getOrThrow()
                .let { model ->
                    //SETTING MARKETING IDENTITY
                    if (model.customers != null && model.customers.matchesCount == 1) {
                        // Reached only when matchesCount is exactly 1; a count of zero or two, or
                        // a null customers block, sets the flag to false instead. If the list is
                        // empty despite the count, indexing throws and the unknown error is
                        // returned.
                        val salesforceContactID = model.customers.customer[0].salesforceContactID

                        // A null ffnumber is sent as an empty string, and the market value is
                        // taken from the currency preference.
                        val attributes = listOf(
                            Pair("FF", input.ffnumber.orEmpty()),
                            Pair("ContactType", "FF"),
                            Pair("LOGOUT", "false"),
                            Pair("language", userRepository.getLanguage()),
                            Pair("market", preferencesRepository.currencyPreference)
                        )

                        marketingService.setIdentity(
                            salesforceContactID,
                            attributes
                        )
                        // This runs after setIdentity, so if that call throws, the flag is left
                        // unchanged.
                        userRepository.setSalesforceCustomerRegistered(true)

                    } else userRepository.setSalesforceCustomerRegistered(false)
                }
            return eitherSuccess(Unit)
        } catch (e: Exception) {
            return eitherFailure(IberiaError.CommonError.Unknown)
        }
    }
}
