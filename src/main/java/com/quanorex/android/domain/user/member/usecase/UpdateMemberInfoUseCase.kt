/*
 * Builds the signed-in user's account record from remote data and stores it twice, once as user
 * info and once for the widget. The stored member id picks the source: an id with any non-digit
 * character uses the Zero personal and contact data, while an all-digit id uses member details,
 * progress trackers, contact details and family-account flags. Each path ends by saving the built
 * account and returning success.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.member.MemberRepository
import javax.inject.Inject

/**
 * This class implements the UseCase abstract class for the implementation of
 * the UpdateMemberInfoUseCase. This class is in charge of updating
 * the Member info.
 */
class UpdateMemberInfoUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
    private val userRepository: UserRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val familyAccountRepository: FamilyAccountRepository
) : UseCase<Unit, Unit>() {

    /**
     * Takes no input; the result is success with Unit or an IberiaError, and nothing is saved on
     * any early failure.
     */
    override suspend fun buildUseCase(input: Unit): Either<Unit, IberiaError> {
        // getOrThrow calls below throw the held failure, but only IberiaCommonError is caught and
        // turned into a failure result; any other exception reaches the caller.
        return try {
            // A failed id lookup returns at once as a failure, and a null id is turned into an
            // empty string.
            val memberId = userRepository.getMemberId().fold(
                onSuccess = { it.orEmpty() },
                onFailure = { return eitherFailure(it as IberiaError) }
            )

            // Member ids containing non-digit characters are handled with the Zero user data
            if (memberId.any { !it.isDigit() }) {
                // For example, id "AB123" takes this branch and "12345" does not.
                val userData = userRepository.getZeroUserPersonalData().getOrThrow()
                val contactData = userRepository.getZeroUserContactData().getOrThrow()

                val userAccount = UserBuilderHelper.buildCompleteUserZeroResponse(
                    personalData = userData,
                    contactData = contactData,
                    memberId = memberId
                )
                userRepository.saveUserInfo(userAccount)
                userRepository.saveUserInfoForWidget(userAccount)

                return eitherSuccess(Unit)
            }

            // The member lookup needs a market code, so a missing preference or code fails with
            // Unknown instead of calling the repository.
            val pointOfSale = getBookingMarketPreferenceUseCase().getOrNull()?.marketCode
                ?: return eitherFailure(IberiaCommonError.CommonError.Unknown)

            val memberInfo = memberRepository.members(memberId, pointOfSale).getOrThrow()
            // A failed family-account check is treated as not belonging rather than failing the
            // update.
            val belongsToFamilyAccount =
                familyAccountRepository.belongsToFamilyAccount(memberId).getOrNull() ?: false
            // Invitations are only fetched for members outside a family account; a failed fetch
            // also counts as false.
            val hasInvitationsToFamilyAccount =
                if (belongsToFamilyAccount) false else familyAccountRepository.hasInvitationsToFamilyAccount()
                    .getOrNull() ?: false

            // Uses the first scheme marked as a basic identifier, or an empty string when none
            // exists.
            val basicIdentifier = memberInfo.memberPersonalDetails?.schemes
                ?.firstOrNull { it.isBasicIdentifier() }?.schemeIdentifier.orEmpty()
            val progressTrackers = memberRepository.getProgressTrackers(memberId, basicIdentifier).getOrThrow()
            val contactDetails = memberRepository.getContactDetails().getOrThrow()

            val userAccount = UserBuilderHelper.buildCompleteUserResponse(
                memberModel = memberInfo,
                identifier = memberId,
                progressTrackerResponse = progressTrackers,
                contactDetail = contactDetails,
                belongsToFamilyAccount = belongsToFamilyAccount,
                hasInvitationsToFamilyAccount = hasInvitationsToFamilyAccount
            )
            // User info is saved before the widget copy, so a failure in the second save leaves
            // only the first updated.
            userRepository.saveUserInfo(userAccount)
            userRepository.saveUserInfoForWidget(userAccount)

            eitherSuccess(Unit)
        } catch (exception: IberiaCommonError) {
            eitherFailure(exception)
        }
    }
}
