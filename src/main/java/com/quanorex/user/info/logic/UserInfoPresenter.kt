/*
 * Drives the user-info screen. On first attach it renders a view model built from a
 * profile-completion percentage and logs a view event. Each section tap loads the catalogues that
 * section needs, such as countries, states, phone codes or communities, into the shared UserState
 * before navigating. On reattach it requests personal data again, re-renders, and shows at most
 * one toast describing the last edit. UserState carries both the loaded catalogues and the
 * per-edit flags that this presenter reads and then resets.
 */
package com.quanorex.user.info.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Gender
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.info.logic.viewModels.UserInfoViewModelBuilder
import com.quanorex.user.info.ui.UserInfoViewController
import javax.inject.Inject

class UserInfoPresenter @Inject constructor(
    private val userState: UserState,
    private val userInfoViewModelBuilder: UserInfoViewModelBuilder,
    private val commonsManager: CommonsManager,
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val analyticsManager: IBAnalyticsManager
) : BasePresenter<UserInfoViewController>() {

    /**
     * First render happens here, using whatever personal and contact data UserState already holds.
     */
    override fun afterAttach() {
        super.afterAttach()
        updateView()
        analyticsManager.sendViewEvent("informacion usuario")
    }

    /**
     * The view is nullable, so nothing is rendered while detached. The completion percentage is
     * recomputed on every call.
     */
    private fun updateView() {
        view?.update(userInfoViewModelBuilder.build(getCircleProgress()))
    }

    fun showErrorConnecting() {
        view?.showError(R.string.alert_message_connection_error)
    }

    /**
     * Unlike the family and resident taps, this always fetches countries again instead of reusing
     * userState.countries. Navigation happens only after the list is stored.
     */
    fun onPersonalDataSelected() {
        showLoading()
        commonsManager.getCountries(
            success = {
                userState.countries = it
                hideLoading()
                view?.navigateToPersonalData()
            },
            failure = {
                showErrorConnecting()
            },
            listener = this
        )
    }

    fun onAvatarSelected() {
    }

    /**
     * Phone codes are saved to UserState before navigating, so the contact screen can read them
     * from there.
     */
    fun onAlternativeContactSelected() {
        showLoading()
        commonsManager.getPhoneCodes(
            success = {
                userState.phoneCodes = it
                hideLoading()
                view?.navigateToContactInfo()
            },
            failure = {
                showErrorConnecting()
            },
            listener = this
        )
    }

    /**
     * Three requests run in sequence: countries, then states for the contact country, then phone
     * codes. Navigation happens only when all three succeed. The states are cached under their
     * country key. For example, with no contact details the country falls back to "ES" and the
     * result lands in userState.states["ES"]. A failure in either of the first two steps calls
     * showError, while a failure in the last calls showErrorConnecting.
     */
    fun onContactAddressSelected() {
        showLoading()
        commonsManager.getCountries(
            success = {
                userState.countries = it
                val contactCountry = userState.contactDetails?.countryCode ?: "ES"
                commonsManager.getStates(
                    contactCountry,
                    success = {
                        userState.states[contactCountry] = it
                        commonsManager.getPhoneCodes(
                            success = {
                                userState.phoneCodes = it
                                hideLoading()
                                view?.navigateToContactAddress()
                            },
                            failure = {
                                showErrorConnecting()
                            },
                            listener = this
                        )
                    },
                    failure = {
                        showError()
                    },
                    listener = this
                )
            },
            failure = {
                showError()
            },
            listener = this
        )
    }

    /**
     * Communities are cached in UserState, so once loaded, this tap navigates at once with no
     * loading indicator. They are always requested for country "ES".
     */
    fun onFamilySelected() {

        if (userState.communties != null) {
            view?.navigateToLargeFamilyInfo()
            return
        }

        showLoading()
        commonsManager.getCommunities(
            countryCode = "ES",
            success = {
                userState.communties = it
                hideLoading()
                view?.navigateToLargeFamilyInfo()
            },
            failure = {
                showError()
            },
            listener = this
        )
    }

    /**
     * This shares the same communities cache as onFamilySelected, so whichever of the two is
     * tapped first loads the list for both.
     */
    fun onResidentSelected() {

        if (userState.communties != null) {
            view?.navigateToResidentInfo()
            return
        }

        showLoading()
        commonsManager.getCommunities(
            countryCode = "ES",
            success = {
                userState.communties = it
                hideLoading()
                view?.navigateToResidentInfo()
            },
            failure = {
                showError()
            },
            listener = this
        )
    }

    /**
     * The success callback only stores the personal data and does not re-render. The updateView
     * call below is what refreshes the screen.
     */
    override fun afterReattach() {
        super.afterReattach()

        userManager.retrievePersonalData(
            successCallback = {
                userState.personalData = it
            },
            failureCallback = {
                hideLoading()
            }
        )

        updateView()
        showToast()
    }

    /**
     * The flags are checked in a fixed priority order and only the first true one produces text.
     * For example, if both passwordUpdated and addressDataAdded are set, only the password message
     * is shown.
     */
    fun showToast() {
        var text: String? = null

        if (userState.generalDataUpdated) {
            text = localizationUtils.get(R.string.label_message_user_data_change)
        } else if (userState.contactDataUpdated) {
            text = localizationUtils.get(R.string.label_your_confirmation_change)
        } else if (userState.passwordUpdated) {
            text = localizationUtils.get(R.string.label_message_password_change)
        } else if (userState.addressDataAdded) {
            text = localizationUtils.get(R.string.label_message_address_save)
        } else if (userState.addressDataUpdated) {
            text = localizationUtils.get(R.string.label_message_user_contact_data_change)
        } else if (userState.largeFamilyDataUpdated) {
            text = localizationUtils.get(R.string.label_message_user_large_family_data_change)
        } else if (userState.largeFamilyDataAdded) {
            text = localizationUtils.get(R.string.label_message_user_large_family_data_save)
        } else if (userState.largeFamilyDataDeleted) {
            text = localizationUtils.get(R.string.label_message_user_large_family_data_remove)
        } else if (userState.residentInfoDeleted) {
            text = localizationUtils.get(R.string.label_message_user_resident_data_remove)
        } else if (userState.residentInfoAdded) {
            text = localizationUtils.get(R.string.label_message_user_resident_data_save)
        } else if (userState.residentInfoUpdated) {
            text = localizationUtils.get(R.string.label_message_user_resident_data_change)
        }

        // All eleven flags are cleared whether or not a message was chosen, so a later reattach
        // does not repeat an old toast.
        userState.generalDataUpdated = false
        userState.contactDataUpdated = false
        userState.passwordUpdated = false
        userState.addressDataAdded = false
        userState.addressDataUpdated = false
        userState.largeFamilyDataUpdated = false
        userState.largeFamilyDataDeleted = false
        userState.largeFamilyDataAdded = false
        userState.residentInfoAdded = false
        userState.residentInfoDeleted = false
        userState.residentInfoUpdated = false

        // When no flag was set the text stays null and no toast is shown.
        if (text != null) {
            view?.showToast(text, null, false)
        }
    }

    /**
     * Para el circle progress view, calculamos el % de progreso en base a los datos rellenados del usuario
     */
    fun getCircleProgress(): Float {
        // This counts filled fields: four personal, seven contact and two alternative-contact
        // fields, thirteen in all. A null or blank value adds nothing.
        var completedTotal = 0
        // A null personalData adds nothing to the count. The same holds for contactDetails and
        // alternativeContact below.
        userState.personalData?.let {
            val name = it.name?.isNotBlank() ?: false
            completedTotal += if (name) 1 else 0
            val familyName = it.lastname?.isNotBlank() ?: false
            completedTotal += if (familyName) 1 else 0
            val birthday = it.birthDate?.isNotBlank() ?: false
            completedTotal += if (birthday) 1 else 0
            val gender = it.gender?.name?.isNotBlank() ?: false
            // Gender counts only when its name is non-blank and it is not Gender.NONE.
            completedTotal += if (gender && it.gender != Gender.NONE) 1 else 0
        }

        userState.contactDetails?.let {
            val email = it.email?.isNotBlank() ?: false
            completedTotal += if (email) 1 else 0
            // The phone counts only through its nested number, so a phone object with a blank
            // number adds nothing.
            val phone = it.phone?.number?.isNotBlank() ?: false
            completedTotal += if (phone) 1 else 0
            val countryCode = it.countryCode?.isNotBlank() ?: false
            completedTotal += if (countryCode) 1 else 0
            val street = it.address?.street?.isNotBlank() ?: false
            completedTotal += if (street) 1 else 0
            val state = it.province?.isNotBlank() ?: false
            completedTotal += if (state) 1 else 0
            val postalCode = it.postalCode?.isNotBlank() ?: false
            completedTotal += if (postalCode) 1 else 0
            val city = it.city?.isNotBlank() ?: false
            completedTotal += if (city) 1 else 0
        }

        userState.alternativeContact?.let {
            val altEmail = it.email?.isNotBlank() ?: false
            completedTotal += if (altEmail) 1 else 0
            val altPhone = it.phone?.number?.isNotBlank() ?: false
            completedTotal += if (altPhone) 1 else 0
        }

        // The divisor is this list's size, 13, one entry per counted field.
        val dataList = listOf(completedTotal >= 1,
        completedTotal >= 2,
        completedTotal >= 3,
        completedTotal >= 4,
        completedTotal >= 5,
        completedTotal >= 6,
        completedTotal >= 7,
        completedTotal >= 8,
        completedTotal >= 9,
        completedTotal >= 10,
        completedTotal >= 11,
        completedTotal >= 12,
        completedTotal >= 13)

        // For example, 6 filled fields give 600 / 13 ≈ 46.15, all 13 give 100.0, and no data at
        // all gives 0.0.
        return (completedTotal * 100.0F) / dataList.size
    }

    override fun hasRequiredState(): Boolean = true
}
