/*
 * Builds the bonds screen model from the presenter state. Each response bond is turned into a
 * domain Bond of display strings. It is then wrapped in a numbered list item. A missing expiry or
 * usage limit shows the "unlimited" label. The email comes from stored user info first, then the
 * user state's contact details, and falls back to an empty string.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.bonds.logic.presenterStates.BondsPresenterState
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.ui.views.BondListItemViewModel
import javax.inject.Inject

class BondsViewModelBuilder @Inject constructor(
        val dateUtils: DateUtils,
        val localizationUtils: LocalizationUtils,
        val userStorageService: UserStorageService
) {

    fun build(presenterState: BondsPresenterState, userState: UserState): BondsViewModel {
        // Numbering follows list position from 1, so the third bond gets "3" in place of
        // {{number}}. The email fallback ends in "", so the email is never null.
        return BondsViewModel(
                presenterState.bonds.map { bond ->
                    Bond(
                            code = bond.commercialCode,
                            remainingValue = bond.remaining,
                            companies = getCompanies(bond),
                            dateLimit = dateUtils.getFullDate(
                                    bond.expiryDate?.from
                            ).let {
                                // getFullDate gets a null argument when there is no expiry. A null
                                // or blank result shows the unlimited label instead.
                                if (it.isNullOrBlank()) {
                                    localizationUtils.get(R.string.label_voucher_unlimited_v2)
                                } else {
                                    it
                                }
                            },
                            remainingUses = bond.maxUsages?.toString() ?: localizationUtils.get(
                                    R.string.label_voucher_unlimited_v2
                            ),
                            useHistory = bond.bookingReferences?.let {
                                // Null bookingReferences leaves useHistory null. Otherwise each
                                // booking becomes one line, and the lines are joined with
                                // newlines.
                                it.map {
                                    // Builds a line like "ABC, <full date>, 50 €". The currency
                                    // symbol is omitted when null, but the space before it stays.
                                    listOf(
                                            it.reference,
                                            dateUtils.getFullDate(it.date),
                                            "${it.amount} ${bond.currency.symbol.orEmpty()}"
                                    ).joinToString(", ")
                                }
                            }?.joinToString("\n")
                    )
                }.mapIndexed { index, bond ->
                    BondListItemViewModel(
                            bond, localizationUtils.get(R.string.label_bonuses_code)
                            .replace("{{number}}", (index + 1).toString())
                    )
                },
                email = userStorageService.getUserInfo()?.email
                        ?: userState.contactDetails?.email
                        ?: ""
        )

    }

    /**
     * Example: descriptions "A", null, "null", "B" give "A, B.\n" followed by the
     * allowed-connection label. With no valid descriptions, or no company list, the result is only
     * the label.
     */
    fun getCompanies(bond: GetBondsInfoResponse.Bond): String {
        return bond.journey.companies?.let {
            // Skips the literal text "null" as well as null or empty descriptions.
            it.filter { !it.description.isNullOrEmpty() && it.description != "null" }
                    .map { it.description }
                    .takeIf { it.isNotEmpty() }?.joinToString(", ", postfix = ".\n")
        }.orEmpty() + localizationUtils.get(R.string.label_voucher_allowed_connection)
    }

}
