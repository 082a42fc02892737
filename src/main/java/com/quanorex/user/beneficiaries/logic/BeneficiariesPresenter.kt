/*
 * Drives the screen listing saved beneficiaries. On attach and on reattach it fetches them through
 * UserManager, sorts them and resets any search. It then pushes both the full list and the
 * name-filtered list to the view through the view model builder. The presenter keeps three pieces
 * of state: the uppercased filter, the full list and the filtered list. Selecting an entry fetches
 * its details, stores them in UserState as a Beneficiary and opens the detail screen in edit mode,
 * while adding a new entry is blocked once the limit is reached. Flags in UserState decide which
 * confirmation toast appears on return.
 */
package com.quanorex.user.beneficiaries.logic

import android.app.Dialog
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.FrequentFlyer
import com.quanorex.core.net.requests.Document
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModelBuilder
import com.quanorex.user.beneficiaries.ui.BeneficiariesViewController
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class BeneficiariesPresenter @Inject constructor(
    private val userState: UserState,
    private val beneficiaryViewModelBuilder: NavigateToBeneficiaryViewModelBuilder,
    private val localizationUtils: LocalizationUtils,
    private val userManager: UserManager,
    private val analyticsManager: IBAnalyticsManager
) : BasePresenter<BeneficiariesViewController>() {

    /**
     * Uppercased search text; an empty value means the list is not filtered.
     */
    private var filter: String = ""
    private var beneficiaries: List<Beneficiary>? = null
    /**
     * Entries currently shown in the list; the index passed to onBeneficiarySelected is a position
     * in this list, not in the full one.
     */
    private var beneficiariesFiltered: List<Beneficiary>? = null

    /**
     * Cap on saved beneficiaries, checked only when creating a new one.
     */
    private var maxFrequentCompanions = 99

    override fun afterAttach() {
        super.afterAttach()
        updateView()
        view?.showLoading()

        // Sorts by name concatenated with the first surname; a successful load also clears the
        // search, so the filtered and full lists become the same.
        userManager.getBeneficiaries(
            success = { response ->
                view?.hideLoading()
                beneficiaries = response.beneficiaries!!.sortedBy { it.name + it.surname1 }
                clearQuery()
                updateView()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it as HttpClientError)
                updateView()
            }
        )

        // Clears any selection left from an earlier visit; onBeneficiarySelected sets it again
        // before opening the form in edit mode.
        userState.beneficiarySelected = null
        analyticsManager.sendUserAreaView("mis pasajeros frecuentes")
    }


    override fun afterReattach() {
        super.afterReattach()

        // Only the first flag that is set yields a toast and is reset; if several are set, the
        // others stay true and show on a later reattach.
        when {
            userState.beneficiaryAdded -> {
                view?.showToast(
                    localizationUtils.get(R.string.alert_title_confirmation),
                    localizationUtils.get(R.string.alert_message_beneficiary_saved),
                    false
                )
                userState.beneficiaryAdded = false
            }
            userState.beneficiaryUpdated -> {
                view?.showToast(
                    localizationUtils.get(R.string.alert_title_confirmation),
                    localizationUtils.get(R.string.alert_message_beneficiary_updated),
                    false
                )
                userState.beneficiaryUpdated = false
            }
            userState.beneficiaryRemoved -> {
                view?.showToast(
                    localizationUtils.get(R.string.alert_title_confirmation),
                    localizationUtils.get(R.string.alert_message_beneficiary_removed),
                    false
                )
                userState.beneficiaryRemoved = false
            }
        }

        userState.beneficiarySelected = null

        // Reloads on every return so that additions, edits and removals made on the detail screen
        // appear; the search is cleared again.
        userManager.getBeneficiaries(
            success = { response ->
                view?.hideLoading()
                beneficiaries = response.beneficiaries!!.sortedBy { it.name + it.surname1 }
                clearQuery()
                updateView()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it as HttpClientError)
                updateView()
            }
        )
    }

    fun setQuery(query: String) {
        filter = query.uppercase()
        // Case-insensitive match on the first name only, so surnames are not searched; the result
        // stays null if nothing has loaded yet.
        beneficiariesFiltered = beneficiaries?.filter {
            it.name.uppercase().contains(filter)
        }

        updateView()
    }

    fun clearQuery() {
        filter = ""
        view?.clearQuery()
        // Points at the same list as the full one, so every beneficiary is displayed.
        beneficiariesFiltered = beneficiaries
    }

    private fun updateView() {
        // The count comes from the full list, so it stays at the total while a filter shrinks the
        // displayed list.
        val beneficiaries = beneficiaryViewModelBuilder.build(beneficiaries)
        val beneficiariesFiltered =
            beneficiaryViewModelBuilder.build(beneficiariesFiltered)

        view?.updateView(beneficiariesFiltered, beneficiaries.size)
    }

    fun onBeneficiarySelected(index: Int) {
        showLoading()
        // Looks up the number in the filtered list. On success it copies the detail response into
        // a new Beneficiary and opens the form in edit mode; on failure it shows a generic error.
        userManager.getBeneficiary(
            beneficiaryNumber = beneficiariesFiltered?.get(index)?.beneficiaryNumber,
            success = {
                hideLoading()
                userState.beneficiarySelected = Beneficiary(
                    name = it.person.personName.firstName,
                    surname1 = it.person.personName.familyName,
                    surname2 = it.person.personName.secondFamilyName,
                    birthDate = it.person.dateOfBirth,
                    relationshipWebCode = it.relation,
                    relationship = it.relation,
                    title = it.person.personName.title,
                    document = if (it.person.registeredIdentifier?.type.isNullOrBlank()) {
                        // A missing or blank identifier type yields an empty document.
                        Document("", "")
                    } else {
                        // "National Identity Card" becomes code "10", and any other non-blank type
                        // becomes "5", which documentType maps back to passport.
                        Document(
                            type = if (it.person.registeredIdentifier?.type == "National Identity Card") "10" else "5",
                            number = it.person.registeredIdentifier?.token ?: ""
                        )
                    },
                    beneficiaryNumber = beneficiariesFiltered?.get(index)?.beneficiaryNumber,
                    frequentFlyer = FrequentFlyer(
                        airline = it.programmeIdentifier,
                        number = it.memberIdentifier
                    )
                )

                navigateToAddBeneficiary(newBeneficiary = false)
            },
            failure = {
                hideLoading()
                showError()
            }
        )
    }

    fun navigateToAddBeneficiary(newBeneficiary: Boolean = true) {
        // With 99 saved beneficiaries, adding shows the limit dialog, and with 98 it navigates;
        // editing always navigates, and a null list counts as 0.
        if ((newBeneficiary && (beneficiaries?.size ?: 0) >= maxFrequentCompanions)) {
            onLimitReached()
        } else {
            view!!.navigateToBeneficiaryDetail(newBeneficiary)
        }
    }

    /**
     * The dialog's action just dismisses it.
     */
    fun onLimitReached() {
        view?.showError(
            localizationUtils.get(R.string.alert_title_maximum_frequent_companions),
            localizationUtils.get(R.string.alert_profile_frequent_companions_maximum),
            Dialog::dismiss
        )
    }

    override fun hasRequiredState() = true
}
