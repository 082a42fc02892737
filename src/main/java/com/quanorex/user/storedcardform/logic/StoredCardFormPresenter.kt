/*
 * Drives the add-or-edit form for a stored payment card. afterAttach builds
 * StoredCardFormPresenterState from the profile card selected in UserState, or from the first
 * listed country's card types, then loads that country's states before rendering. Each field edit
 * writes into the mutable state and re-renders by validating it and passing the result to
 * StoredCardFormViewModelBuilder. Adding a card first registers the number through
 * PaymentMethodsManager and saves the profile card from the listener callback, while editing and
 * deleting call UserManager directly.
 */
package com.quanorex.user.storedcardform.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.NewIberiaPayCardListener
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id.*
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BasePresenterWithElement
import com.quanorex.core.services.iberiaPay.requests.UpdateIberiaPayVaultRequest
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.storedcardform.logic.viewModel.StoredCardFormViewModelBuilder
import com.quanorex.user.storedcardform.ui.StoredCardFormViewController
import com.quanorex.user.storedcards.logic.viewModel.ScanType

import javax.inject.Inject

@Deprecated("Se ha migrado a Compose (AddCreditCardViewModel.kt)")
class StoredCardFormPresenter
@Inject constructor(
    val userState: UserState,
    private val userManager: UserManager,
    private val paymentMethodsManager: PaymentMethodsManager,
    private val commonsManager: CommonsManager,
    private val localizationUtils: LocalizationUtils,
    private val storedCardFormValidator: StoredCardFormValidator,
    private val storedCardFormViewModelBuilder: StoredCardFormViewModelBuilder,
    private val saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenterWithElement<StoredCardFormViewController, ScanType>(), NewIberiaPayCardListener {
    // Set in afterAttach and replaced wholesale when the issuing country changes; touching it
    // before afterAttach throws UninitializedPropertyAccessException.
    lateinit var presenterState: StoredCardFormPresenterState

    override fun afterAttach(element: ScanType) {
        super.afterAttach(element)
        // The matching hideLoading only runs in the getStates callbacks started by the two build
        // methods.
        showLoading()

        // A non-null id puts the form in edit mode; null means a new card.
        val profileCardToEdit = userState.profileCardToEdit
        if (profileCardToEdit != null) {
            buildStateFromExistingCard(profileCardToEdit)
            getView()?.setTitle(getTitle(profileCardToEdit))
        } else {
            buildEmptyState()
        }

        iBAnalyticsManager.sendUserAreaView("mis tarjetas agregar")
    }

    // Falls back to the generic card-data label when the card is missing from profileCardsResponse
    // or its description is null or blank, so a description of "   " still shows the label.
    private fun getTitle(profileCardId: String): String {
        val card = userState.profileCardsResponse?.firstOrNull { it.profileCardId == profileCardId }
        return if (card == null) {
            localizationUtils.get(R.string.label_card_data)
        } else {
            val description = card.description
            if (description.isNullOrBlank()) {
                localizationUtils.get(R.string.label_card_data)
            } else {
                description
            }
        }
    }


    // Fields other than the country use hard casts, so a value of the wrong type or a null throws
    // instead of being ignored. The country uses a safe cast, so a non-PickerSelectable value or a
    // null id leaves the state untouched.
    fun onFieldChanged(id: BasePaymentViewController.Id, value: Any?) {
        when (id) {
            ISSUING_COUNTRY -> (value as? PickerSelectable)?.id?.let(::setIssuingCountry)
            CARD_TYPE -> presenterState.cardType = value as String
            CARD_NUMBER -> presenterState.cardNumber = value as String
            CARDHOLDER_NAME -> presenterState.cardHolderName = value as String
            CARDHOLDER_SURNAME -> presenterState.cardHolderSurname = value as String
            EXPIRATION -> presenterState.expirationDate = value as CardExpiration
            STORE_CARD_NAME -> {
                // The store-card name is written both as storeCardName and as alias.
                presenterState.storeCardName = value as String
                presenterState.alias = value
            }
            DEFAULT_CARD -> presenterState.defaultCard = value as Boolean
            else -> {
                /* ignored */
            }
        }
        // Runs for every id, including ignored ones. When a new country's card types must still be
        // fetched, this render uses the old state and the callbacks render again later.
        updateView()
    }


    fun updateView() {
        // Only spaces are stripped, so "4111 1111" becomes "41111111" before the validator sees
        // it.
        presenterState.cardNumber = presenterState.cardNumber.replace(" ", "")

        val validationResult = storedCardFormValidator.validate(presenterState)

        // element!! relies on afterAttach having stored the ScanType; calling this before attach
        // throws.
        getView()?.update(
            viewModel = storedCardFormViewModelBuilder.build(
                userState,
                presenterState,
                validationResult,
                element!!
            )
        )
    }

    fun onScanClick() {
        presenterState.isDirty = true

        // The lighter scan check only decides whether the scanner opens. The render that follows
        // still applies the full validate.
        val validationResult = storedCardFormValidator.validateForScan(presenterState)

        if (validationResult.isValid) {
            getView()?.launchScan()
        }
        updateView()
    }

    // The confirmation dialog reuses showError with a confirm action and a cancel action that only
    // dismisses. Confirming requires presenterState.profileCardId to be set, which holds when the
    // state was built from an existing card.
    fun deleteCard() {
        getView()?.showError(
            localizationUtils.get(R.string.alert_title_confirmation),
            localizationUtils.get(R.string.alert_profile_card_delete),
            {
                showLoading()
                userManager.deleteProfileCardV3(
                    profileCardId = presenterState.profileCardId!!,
                    successCallback = {
                        hideLoading()
                        getView()?.navigateToStoredCards(null)
                    },
                    failureCallback = { showError() }
                )
            },
            { it?.dismiss() }
        )
    }

    fun updateCard() {
        presenterState.isDirty = true

        val validationResult = storedCardFormValidator.validate(presenterState)

        if (validationResult.isValid) {
            showLoading()
            val request = saveCreditCardRequestBuilder.buildForUpdate(presenterState)
            // A null profileCardId in the built request is sent as an empty string.
            userManager.updateProfileCardV3(
                profileCardId = request.profileCardId.orEmpty(),
                request = request,
                successCallback = {
                    hideLoading()
                    getView()?.navigateToStoredCards(
                        toastText = localizationUtils.get(R.string.alert_message_edit_card_success)
                    )
                },
                failureCallback = {
                    getView()?.showError(it)
                }
            )
        } else {
            // Invalid data shows a toast and sends no request; the dirty flag set above lets the
            // following render mark the failing fields.
            getView()?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_review_card_data),
                true
            )
        }

        // Runs right away, before the network response arrives.
        updateView()
    }

    fun saveCard() {
        presenterState.isDirty = true
        // Spaces are stripped here because the same step in updateView only runs after this
        // validation.
        presenterState.cardNumber = presenterState.cardNumber.replace(" ", "")
        if (storedCardFormValidator.validate(presenterState).isValid) {
            showLoading()
            // Saving takes two steps: the number, with no CVV, is registered first, and the
            // profile card is saved in onCreateNewCardOnVaultSuccess. Loading stays visible across
            // both calls.
            paymentMethodsManager.createNewIberiaPayCard(
                vaultRequest = UpdateIberiaPayVaultRequest(
                    number = presenterState.cardNumber,
                    cvv = null
                ),
                listener = this
            )
        } else {
            getView()?.showError(R.string.alert_review_card_data)
        }
        updateView()
    }

    override fun onCreateNewCardOnVaultSuccess(response: IberiaPayCardDetailResponse) {
        saveCard(iberiaPayCardDetailResponse = response)
    }

    // Builds the save request from the current form state together with the registration response.
    private fun saveCard(iberiaPayCardDetailResponse: IberiaPayCardDetailResponse) {
        val request = saveCreditCardRequestBuilder.build(presenterState, iberiaPayCardDetailResponse)

        userManager.saveProfileCardV3(
            request = request,
            successCallback = {
                hideLoading()
                getView()?.navigateToStoredCards(
                    toastText = localizationUtils.get(R.string.alert_message_add_card_success)
                )
            },
            failureCallback = {
                getView()?.showError(it)
            }
        )
    }

    // Picking the same country does nothing. Any other country resets the whole form to that
    // country's defaults, so entered data is lost and only showScan carries over. Card types are
    // fetched once and then read from the userState.profileCardTypes cache.
    private fun setIssuingCountry(country: String) {
        if (presenterState.issuingCountry != country) {
            if (!userState.profileCardTypes.containsKey(country)) {
                showLoading()
                userManager.getCreditCardTypes(
                    country,
                    successCallback = { response ->
                        userState.profileCardTypes[country] = response
                        presenterState = StoredCardFormPresenterState.init(
                            cardTypes = response,
                            defaultCountry = country,
                            showScan = presenterState.showScan
                        )

                        presenterState.issuingCountry = country

                        commonsManager.getStates(country, {
                            userState.profileCardStates = it
                            hideLoading()
                            updateView()
                        }, {
                            userState.profileCardStates = null
                            hideLoading()
                            updateView()
                        }, this)
                    },
                    failureCallback = {
                        showError()
                    }
                )
            } else {
                // The containsKey check above guarantees the key is present.
                val response = userState.profileCardTypes[country]!!
                presenterState = StoredCardFormPresenterState.init(
                    cardTypes = response,
                    defaultCountry = country,
                    showScan = presenterState.showScan
                )

                // The country is set explicitly after init, as in the fetch branch.
                presenterState.issuingCountry = country

                commonsManager.getStates(country, {
                    userState.profileCardStates = it
                    hideLoading()
                    updateView()
                }, {
                    userState.profileCardStates = null
                    hideLoading()
                    updateView()
                }, this)
            }
        }
    }

    private fun buildEmptyState() {
        // first() needs a non-empty country list, which hasRequiredState checks. The first
        // country's card types must already be cached, or the !! throws.
        val country = userState.profileCardCountries.first().code
        val cardTypesResponse = userState.profileCardTypes[country]!!

        // Scanning is offered unless the screen was opened with ScanType.NONE.
        presenterState = StoredCardFormPresenterState.init(
            cardTypesResponse,
            country,
            element != ScanType.NONE
        )

        commonsManager.getStates(country, {
            userState.profileCardStates = it
            hideLoading()
            updateView()
        }, {
            userState.profileCardStates = null
            hideLoading()
            updateView()
        }, this)
    }

    // Requires profileCardsResponse to be loaded and to contain this id, or the !! throws. Card
    // types for the card's country may be uncached, and the resulting null is passed to init as
    // is.
    private fun buildStateFromExistingCard(profileCardId: String) {
        val card = userState.profileCardsResponse!!.firstOrNull {
            it.profileCardId == profileCardId
        }!!

        val cardTypesResponse = userState.profileCardTypes[card.issuingCountryCode]

        presenterState = StoredCardFormPresenterState.init(card, cardTypesResponse)

        commonsManager.getStates(card.issuingCountryCode, {
            userState.profileCardStates = it
            hideLoading()
            updateView()
        }, {
            userState.profileCardStates = null
            hideLoading()
            updateView()
        }, this)
    }

    fun hideScanView() {
        // Only hides the scan option; the entered fields are kept.
        presenterState.showScan = false

        updateView()
    }

    // A non-empty country list is what buildEmptyState's first() relies on.
    override fun hasRequiredState(element: ScanType): Boolean = userState.profileCardCountries.isNotEmpty()
}
