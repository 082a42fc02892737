/*
 * Builds the ProfileCardViewModel for the loyalty card screen from the user response held in
 * UserStorageService. build maps the card category to a background, an icon, a level name and
 * back-of-card text. It formats the member-since and expiry dates through DateUtils. It also
 * renders a QR bitmap from a string made of the card number, the holder's name and a per-category
 * code. Every mapping matches the category by exact string and sends unknown values to its default
 * branch.
 */
package com.quanorex.user.profilecard.logic.viewmodel.builder

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.helpers.UserInfoPointsHelper
import com.quanorex.core.entities.user.LoyaltyCard
import com.quanorex.core.entities.user.PersonalInfo
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.profilecard.logic.viewmodel.ProfileCardViewModel
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDate

class ProfileCardViewModelBuilder
@Inject
constructor(
    val userStorageService: UserStorageService,
    val localizationUtils: LocalizationUtils,
    val userInfoPointsHelper: UserInfoPointsHelper,
    val dateUtils: DateUtils
) {

    // The defaults put the passbook in its downloading state, so a caller that passes neither flag
    // gets a spinner instead of a button. build throws if the stored response, its loyalty card,
    // the card's category or the personal info is null. It also throws if a date is not in a form
    // LocalDate.parse accepts.
    fun build(
        isDownloadingPassbook: Boolean = true,
        isPassbookAvailable: Boolean = false
    ): ProfileCardViewModel {
        val userInfoResponse = userStorageService.completeUserResponse!!
        val card = userInfoResponse.loyaltyCard!!
        val category = card.category!!
        val backgroundResource = getBackgroundResource(category)
        val cardLevelName = userInfoPointsHelper.getCardLevelName(category)
        val number = "IB ${card.ibPlusNumber}"
        val oneWorld = getOneWorldIcon(category)
        val personalInfo = userInfoResponse.personalInfo
        val name = "${personalInfo?.name} " +
                "${personalInfo?.surname1} ${personalInfo?.surname2}"
        val memberSince =
            dateUtils.getMonthAndShortYear(LocalDate.parse(userInfoResponse.generalInfo.enrollmentDate))
        val validUntil = getExpirationDate(card.expirationDate)
        val qRBitmap = generateQRBitmap(
            generateQRData(
                card.ibPlusNumber!!,
                userInfoResponse.personalInfo!!,
                card
            )
        )
        val back = getBackInfo(category)
        return ProfileCardViewModel(
            backgroundResource = backgroundResource,
            category = cardLevelName,
            number = number,
            oneWorldIcon = oneWorld,
            name = name,
            memberSince = memberSince,
            validUntil = validUntil,
            QRBitmap = qRBitmap,
            backInfo = back,
            isDownloadingPassbook = isDownloadingPassbook,
            isPassbookAvailable = isPassbookAvailable
        )
    }

    // "PLATINO PRIME" and "INFINITA PRIME" reuse the backgrounds of their base tiers. Any unlisted
    // category falls back to the "CLASICA" background.
    private fun getBackgroundResource(category: String) =
        when (category) {
            "CLASICA" -> R.drawable.card_bg_ibplus_clasica
            "PLATINO", "PLATINO PRIME" -> R.drawable.card_bg_ibplus_platino
            "ORO" -> R.drawable.card_bg_ibplus_oro
            "PLATA" -> R.drawable.card_bg_ibplus_plata
            "INFINITA PRIME", "INFINITA" -> R.drawable.card_bg_ibplus_infinita
            else -> R.drawable.card_bg_ibplus_clasica
        }

    // Uses the same grouping and fallback as getBackgroundResource.
    private fun getOneWorldIcon(category: String) =
        when (category) {
            "CLASICA" -> R.drawable.one_world_solo
            "PLATINO", "PLATINO PRIME" -> R.drawable.ow_platino
            "ORO" -> R.drawable.ow_oro
            "PLATA" -> R.drawable.ow_plata
            "INFINITA PRIME", "INFINITA" -> R.drawable.ow_infinita
            else -> R.drawable.one_world_solo
        }

    // Treats a missing value, the literal text "null", or a value that starts or ends with 9999 as
    // no expiry, and returns null. Anything else goes through LocalDate.parse, so other malformed
    // text throws.
    private fun getExpirationDate(expirationDate: String?) =
        if (expirationDate == null ||
            expirationDate == "null" ||
            expirationDate.startsWith("9999") ||
            expirationDate.endsWith("9999")
        ) null
        else dateUtils.getMonthAndShortYear(LocalDate.parse(expirationDate))

    // "PLATINO PRIME" has no branch here, so it takes the else text. In the background and icon
    // mappings it shares the "PLATINO" result instead.
    private fun getBackInfo(category: String) =
        when (category) {
            "PLATINO" -> localizationUtils.get(R.string.label_ibplus_info_platinum)
            "ORO" -> localizationUtils.get(R.string.label_ibplus_info_gold)
            "PLATA" -> localizationUtils.get(R.string.label_ibplus_info_silver)
            "INFINITA PRIME" -> localizationUtils.get(R.string.label_ibplus_info_prime)
            "INFINITA" -> localizationUtils.get(R.string.label_ibplus_info_infinita)
            "CLASICA" -> localizationUtils.get(R.string.label_ibplus_info_classic)
            else -> localizationUtils.get(R.string.label_ibplus_card_info_clasica)
        }

    // Encodes at 180 by 180 and copies the matrix pixel by pixel: set bits become black and the
    // rest white. RGB_565 is enough because only those two colors are written.
    private fun generateQRBitmap(qrData: String): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        val size = 180
        val bitMatrix = qrCodeWriter.encode(qrData, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) for (y in 0 until size)
            bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
        return bitmap
    }

    // Joins "%B", the number left-padded with zeros to 16 characters, "^", the trimmed and
    // uppercased name, " ^9999" and the category code. For example, "12345" becomes
    // "0000000000012345", while a number of 16 or more characters is left unchanged. An adult
    // "ORO" card ends in "701IB075 03?".
    private fun generateQRData(
        ibPlusNumber: String,
        personalInfo: PersonalInfo,
        card: LoyaltyCard
    ): String =
        ("${personalInfo.name} ${personalInfo.surname1} " +
                personalInfo.surname2)
            .trim()
            .uppercase(Locale.getDefault())
            .let { name ->
                "%B${
                    ibPlusNumber.padStart(
                        16,
                        '0'
                    )
                }^$name ^9999${
                    getCardType(
                        card.category!!, card.isKid()
                    )
                }"
            }

    // Unlike the other mappers, this one is public. "CLASICA" is the only category whose code
    // depends on isKid, and "PLATINO" shares its code with "PLATINO PRIME". An unknown category
    // gets the adult "CLASICA" code.
    fun getCardType(category: String, isKid: Boolean) =
        when (category) {
            "ORO" -> "701IB075 03?"
            "PLATA" -> "703IB075 03?"
            "PLATINO" -> "702IB075 03?"
            "INFINITA PRIME" -> "702IB075 05?"
            "INFINITA" -> "702IB075 04?"
            "PLATINO PRIME" -> "702IB075 03?"
            "CLASICA" -> if (!isKid) "700IB075 03?" else "700IB075 01?"
            else -> "700IB075 03?"
        }
}
