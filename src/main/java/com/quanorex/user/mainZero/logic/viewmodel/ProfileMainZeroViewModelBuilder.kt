/*
 * Builds a ProfileMainZeroViewModel in one build call from stored and session state: stored user
 * info and member id, the cached market option, contact phones from UserState and the fingerprint
 * registration flag. Each menu row comes from buildMenuItem, keyed by a controller Id, with
 * localized text in hint and a drawable resource id in value. The builder holds nothing of its own
 * between calls, so a model reflects storage and UserState only as they were when build ran, and
 * build must run again to pick up later changes.
 */
package com.quanorex.user.mainZero.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.UserInfo
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.mainZero.ui.ProfileMainZeroViewController
import com.quanorex.user.mainZero.ui.ProfileMainZeroViewController.Id
import javax.inject.Inject

/**
 * All collaborators arrive by javax.inject constructor injection and are exposed as public vals.
 */
class ProfileMainZeroViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils,
                                                          val dateUtils: DateUtils,
                                                          val cacheService: StorageService,
                                                          val userStorageService: UserStorageService,
                                                          val userState: UserState,
                                                          val remoteConfiguration: RemoteConfiguration) {
    /**
     * User info and the market option are read once at the start, and the possibly null userInfo
     * is handed to the header builder.
     */
    fun build(): ProfileMainZeroViewModel {
        val userInfo = userStorageService.getUserInfo()
        // The cache is read with the literal key MARKET_CACHE_KEY and typed to MarketOption; a
        // null result flows into the safe-call chain used for canReedemAvios.
        val marketOption = cacheService["MARKET_CACHE_KEY", MarketOption::class.java]
        // canReedemAvios is true only when the currency code equals "EUR" exactly: "EUR" gives
        // true, while "eur", a null market, a null booking market or a null currency gives false.
        return ProfileMainZeroViewModel(
            profileHeader = buildProfileHeader(userInfo),
            menuUserInfo = buildMenuItem(Id.USER_INFO),
            menuDocuments = buildMenuItem(Id.DOCUMENTS),
            menuFlightPreferences = buildMenuItem(Id.FLIGHT_PREFERENCES),
            menuProfileCards = buildMenuItem(Id.PROFILE_CARDS),
            menuBeneficiaries = buildMenuItem(Id.BENEFICIARIES),
            menuBonds = buildMenuItem(Id.PLAINS_BONDS),
            menuAccountConfig = buildMenuItem(Id.ACCOUNT_CONFIGS),
            fingerprintSwitch = getFingerprintSwitch(),
            nationalPhone = getNationalPhone(),
            internationalPhone = getInternationalPhone(),
            bottomControls = buildBottomControls(),
            canReedemAvios = marketOption?.bookingMarket?.currency?.code == "EUR",
        )
    }

    /**
     * The localized welcome label is used when userInfo is null or its full name is blank, so a
     * name of only spaces also falls back to the label.
     */
    fun buildProfileHeader(userInfo: UserInfo?): ProfileZeroHeaderViewModel {
        val fullName = if (userInfo != null && userInfo.getFullName().isNotBlank()) {
            userInfo.getFullName()
        } else {
            localizationUtils.get(R.string.label_welcome)
        }

        // The loyalty id always starts with "IB". With no stored member id it is just "IB".
        // cardLevel and isKids are fixed here and are not taken from userInfo.
        return ProfileZeroHeaderViewModel(
            background = R.drawable.img_background_ibplus_clasica,
            name = fullName,
            ibPlusNumber = "IB".plus(userStorageService.memberId.orEmpty()),
            cardLevel = "",
            isKids = false
        )
    }

    /**
     * prefixAlt and phoneAlt are joined with no separator, so prefix "+1" and phone "5550100" give
     * "+15550100". A null contactPhones or a blank phoneAlt gives null, and prefixAlt is not
     * checked, so a blank prefix still yields just the number.
     */
    fun getInternationalPhone(): String? {
        val phones = userState.contactPhones
        return if (phones != null && phones.phoneAlt.isNotBlank()) phones.prefixAlt + phones.phoneAlt else null
    }

    /**
     * The same rule as getInternationalPhone applies, using the primary prefix and phone: prefix
     * "+1" with phone "5550100" gives "+15550100", and a blank phone gives null.
     */
    fun getNationalPhone(): String? {
        val phones = userState.contactPhones
        return if (phones != null && phones.phone.isNotBlank()) phones.prefix + phones.phone else null
    }

    /**
     * As with the menu rows, the id holds a key, "LOG_OUT", and the visible text is in hint.
     */
    private fun buildBottomControls(): BottomControlsViewModel {
        // Only button1 is filled, with the logout icon resource as its value; button2 and button3
        // are null, so the controls hold a single always-visible, enabled log-out entry.
        return BottomControlsViewModel(
            button1 = FieldViewModel(
                id = "LOG_OUT",
                hint = localizationUtils.get(R.string.label_close_sesion),
                value = R.drawable.ic_logout,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            ),
            button2 = null,
            button3 = null,
        )
    }

    /**
     * The switch is keyed "FINGERPRINT", and its checked state is copied from
     * isFingerprintRegistered at build time.
     */
    private fun getFingerprintSwitch(): CheckboxFieldViewModel {
        return CheckboxFieldViewModelBuilder("FINGERPRINT")
            .setHint(localizationUtils.get(R.string.label_profile_enable_fingerprint))
            .setValue(userStorageService.isFingerprintRegistered())
            .build()
    }

    private fun buildMenuItem(itemId: ProfileMainZeroViewController.Id): FieldViewModel<Int> {
        // Each row's id is its Id name, so renaming an Id changes the id the row carries. Ids
        // without a branch of their own get an empty, hidden item with value 0.
        return when (itemId) {
            // Each explicit branch is visible, enabled, valid and not dirty, and the branches
            // differ only in hint text and icon resource.
            Id.USER_INFO -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_personal_title),
                value = R.drawable.ic_user_not_logged,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            Id.DOCUMENTS -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_my_travel_documents),
                value = R.drawable.ic_passport,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            Id.FLIGHT_PREFERENCES -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_travel_preferences),
                value = R.drawable.ic_preference_fligth,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            Id.PROFILE_CARDS -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_title_profile_cards),
                value = R.drawable.ic_card_red,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            Id.BENEFICIARIES -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_my_frequent_companions),
                value = R.drawable.ic_beneficiaries,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            Id.PLAINS_BONDS -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_benefits_and_bonuses),
                value = R.drawable.ic_discount,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            // ACCOUNT_CONFIGS is the last explicit branch, so any other Id value falls to the
            // hidden default below, whose value of 0 is not a drawable to render.
            Id.ACCOUNT_CONFIGS -> FieldViewModel(
                id = itemId.name,
                hint = localizationUtils.get(R.string.label_accounts_settings),
                value = R.drawable.ic_settings,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )

            else -> FieldViewModel(
                id = itemId.name,
                hint = "",
                value = 0,
                visible = false,
                enabled = false,
                valid = true,
                dirty = false
            )
        }
    }
}
