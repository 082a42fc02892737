/*
 * Builds the data for a passenger's API form from phone codes, travel documents, countries and the
 * passenger's security data, returned together as one Output. Phone codes and travel documents are
 * optional: a missing result becomes an empty list or null. Countries and security data are
 * required, so a failure of either ends the call as a failure. The calls run one after another,
 * and security data is fetched only after countries succeed.
 */
package com.quanorex.android.domain.mmb.apis.usecase

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import com.quanorex.android.domain.user.traveldocuments.usecase.GetTravelDocumentsUseCase
import javax.inject.Inject

class GetApiFormInfoRefactoredUseCase @Inject constructor(
    private val getPassengerSecurityInfoRefactoredUseCase: GetPassengerSecurityInfoRefactoredUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getTravelDocumentUseCase: GetTravelDocumentsUseCase
) : UseCase<GetApiFormInfoRefactoredUseCase.Input, GetApiFormInfoRefactoredUseCase.Output>() {

    /**
     * flowId and passengerId go only to the security-data use case; travelDocRemoteConfigFlag goes
     * only to the travel-documents use case.
     */
    data class Input(
        val flowId: String,
        val passengerId: String,
        val travelDocRemoteConfigFlag: Boolean
    )

    /**
     * The infant field holds whatever the security result gives for the infant, and
     * travelDocuments is null when the document lookup gave no data.
     */
    data class Output(
        val passengerSecurityData: PassengerSecurityData,
        val infantSecurityData: PassengerSecurityData?,
        val countries: List<Country> = listOf(),
        val phoneCodes: List<PhoneCode> = listOf(),
        val travelDocuments: List<TravelDocumentModel>?
    )

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return try {
            // A failed phone-code lookup gives null here and does not stop the form; it becomes an
            // empty list in the Output.
            val phoneCodes = getPhoneCodesUseCase.invoke().getOrNull()
            val travelDocumentDomainModel = getTravelDocumentUseCase.execute(
                GetTravelDocumentsUseCase.Input(input.travelDocRemoteConfigFlag)
            ).getDataOrNull()

            // Only this result decides whether the security data is fetched, so a countries
            // failure returns its own error and skips that call.
            val countriesResult = getCountriesUseCase.execute(Unit)
            when (countriesResult) {
                is Either.Success -> {
                    val result = getPassengerSecurityInfoRefactoredUseCase.execute(
                        GetPassengerSecurityInfoRefactoredUseCase.Input(
                            flowId = input.flowId,
                            passengerId = input.passengerId,
                        )
                    )
                    // Output is built by position, so these arguments must keep the same order as
                    // the constructor parameters.
                    when (result) {
                        is Either.Success -> eitherSuccess(
                            Output(
                                result.data.passenger,
                                result.data.infant,
                                countriesResult.data,
                                phoneCodes.orEmpty(),
                                travelDocumentDomainModel
                            )
                        )
                        is Either.Failure -> eitherFailure(result.error)
                    }
                }
                is Either.Failure -> eitherFailure(countriesResult.error)
            }
        } catch (e: IberiaError) {
            // Errors thrown by the inner use cases are returned as failures
            eitherFailure(e)
        }
    }
}
