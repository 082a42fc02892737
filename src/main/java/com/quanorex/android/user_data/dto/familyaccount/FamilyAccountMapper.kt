/*
 * Converts family account DTOs into domain models. Missing strings become empty, missing numbers
 * and flags become 0 and false, and unparseable dates become null. mapDtoToModel drives the
 * conversion: it hands each invitation and member to the per-item mappers and works out admin
 * status from the member list. Received invitations are mapped on their own from a separate DTO,
 * and their nested data block is flattened.
 */
package com.quanorex.android.user_data.dto.familyaccount

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object FamilyAccountMapper {
    fun mapDtoToModel(dto: FamilyAccountDTO, frequentFlyer: String): FamilyAccountModel {
        // The caller's number passes through StringUtils.addZerosToFrequentFlyer before the
        // comparison. Only the first matching member counts, and either no match or a null
        // headMember makes the user a non-admin.
        val currentUserIsHeadMember = dto.members?.firstOrNull {
            it.frequentFlyerNumber == StringUtils.addZerosToFrequentFlyer(frequentFlyer)
        }?.headMember ?: false
        // An absent list becomes an empty list and is never null.
        val invitationList = dto.invitations?.map { mapInvitationDtoToModel(it) }.orEmpty()
        val members = dto.members?.map { mapMemberDtoToModel(it) }.orEmpty()

        return FamilyAccountModel(isAdmin = currentUserIsHeadMember, invitations = invitationList, members = members)
    }

    fun mapMemberDtoToModel(dto: FamilyAccountDTO.MemberDTO): FamilyAccountModel.MemberModel {
        return FamilyAccountModel.MemberModel(
            amount = dto.amount ?: 0,
            dateOfBirth = try {
                dto.dateOfBirth?.let { LocalDate.parse(it) }
            } catch (e: Exception) { null },
            enrollDate = try {
                dto.enrollDate?.let { LocalDate.parse(it) }
            } catch (e: Exception) { null },
            frequentFlyerNumber = dto.frequentFlyerNumber.orEmpty(),
            headMember = dto.headMember ?: false,
            name = dto.name.orEmpty(),
            surname = dto.surname.orEmpty()
        )
    }

    fun mapInvitationDtoToModel(dto: FamilyAccountDTO.InvitationDTO): FamilyAccountModel.InvitationModel {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

        return FamilyAccountModel.InvitationModel(
            emailAddress = dto.emailAddress.orEmpty(),
            expirationDate = try {
                // The time and the literal Z must be present but are then discarded, so only the
                // calendar date remains. The Z is not applied as an offset.
                dto.expirationDate?.let { LocalDate.parse(it, formatter) }
            } catch (e: Exception) { null },
            invitationIdentifier = dto.invitationIdentifier.orEmpty(),
            invitationSentDate = try {
                dto.invitationSentDate?.let { LocalDate.parse(it, formatter) }
            } catch (e: Exception) { null },
            name = dto.name.orEmpty(),
            surname = dto.surname.orEmpty(),
            frequentFlyerNumber = dto.frequentFlyerNumber.orEmpty()
        )
    }

    fun mapInvitationReceivedToModel(dto: InvitationListReceivedDTO.InvitationDTO): InvitationReceivedModel =
        InvitationReceivedModel(
            type = dto.type.orEmpty(),
            subType = dto.subType.orEmpty(),
            invitationId = dto.data?.invitationId.orEmpty(),
            name = dto.data?.name.orEmpty(),
            surname = dto.data?.surname.orEmpty(),
            frequentFlyer = dto.data?.frequentFlyer.orEmpty()
        )
}
