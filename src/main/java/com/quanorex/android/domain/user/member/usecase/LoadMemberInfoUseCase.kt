/*
 * Loads a user's profile and stores it locally, taking one of two paths depending on the form of
 * the id. An all-digit id is treated as a member. For a member, the market code, personal data,
 * family-account status, progress trackers and contact details are fetched and combined into one
 * user. Any other id builds a zero user from separate personal and contact lookups. Either way the
 * user is saved twice, once for the app and once for the widget, and a thrown IberiaCommonError
 * becomes a failure result.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import javax.inject.Inject

class LoadMemberInfoUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
    private val userRepository: UserRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val familyAccountRepository: FamilyAccountRepository
) : UseCase<String, Unit>() {

    override suspend fun buildUseCase(uuid: String): Either<Unit, IberiaError> = try {
        // An empty id also passes this check, because all returns true for an empty string, so it
        // takes the member path.
        if (uuid.all { it.isDigit() }) { // MEMBER
            // A failed market lookup returns an Unknown failure here, before any repository call.
            val bookingMarket = getBookingMarketPreferenceUseCase().getOrNull()?.marketCode
                ?: return eitherFailure(IberiaCommonError.CommonError.Unknown)
            // getOrThrow ends the flow early, and the catch below only handles errors that are
            // IberiaCommonError.
            val userPersonalData = memberRepository.members(uuid, bookingMarket).getOrThrow()
            // A failed family lookup counts as not in a family instead of aborting the load.
            val inFamily = familyAccountRepository.belongsToFamilyAccount(uuid).getOrDefault(
                false
            )
            // Invitations are only looked up for users outside a family account. Members of a
            // family always get false.
            val hasActiveInvitations = if (!inFamily) {
                familyAccountRepository.hasInvitationsToFamilyAccount().getOrDefault(false)
            } else {
                false
            }
            // Falls back to an empty scheme id when no scheme is a basic identifier.
            val schemeId = userPersonalData.memberPersonalDetails?.schemes?.firstOrNull {
                it.isBasicIdentifier()
            }?.schemeIdentifier.orEmpty()
            val progressTrackers = memberRepository.getProgressTrackers(uuid, schemeId).getOrThrow()
            val contactDetails = memberRepository.getContactDetails().getOrThrow()
            val user =
                UserBuilderHelper.buildCompleteUserResponse(
                    memberModel = userPersonalData,
                    identifier = uuid,
                    progressTrackerResponse = progressTrackers,
                    contactDetail = contactDetails,
                    belongsToFamilyAccount = inFamily,
                    hasInvitationsToFamilyAccount = hasActiveInvitations 
                )
            // If the first save throws, the widget copy is not written.
            userRepository.saveUserInfo(user)
            userRepository.saveUserInfoForWidget(user)
        } else { // NO MEMBER
            val userPersonalDataZero = userRepository.getZeroUserPersonalData().getOrThrow()
            val userContactDataZero = userRepository.getZeroUserContactData().getOrThrow()
            val userZero = UserBuilderHelper.buildCompleteUserZeroResponse(
                personalData = userPersonalDataZero,
                contactData = userContactDataZero,
                memberId = uuid
            )
            userRepository.saveUserInfo(userZero)
            userRepository.saveUserInfoForWidget(userZero)
        }
        eitherSuccess(Unit)
    } catch (ex: IberiaCommonError) {
        eitherFailure(ex)
    }
}
