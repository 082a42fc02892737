/*
 * Drives a form for adding or editing a beneficiary. It builds a mutable form state, either from
 * the beneficiary selected in UserState or blank. It then loads frequent flyer companies and
 * document types one after the other before the first render. Each field edit writes into that
 * state, reruns validation and pushes a freshly built view model. Submitting either saves or
 * updates through UserManager and sets a matching flag on UserState before finishing. Deleting
 * first asks for confirmation.
 */
package com.quanorex.user.beneficiaries.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.Gender
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.Relationship
import com.quanorex.core.net.requests.builder.SaveBeneficiaryRequestBuilder
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.beneficiaries.logic.viewModels.BeneficiaryFormViewModelBuilder
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController.Id
import com.quanorex.user.common.logic.UserState

import javax.inject.Inject

import org.joda.time.LocalDate

class BeneficiaryFormPresenter @Inject constructor(
    private val commonsManager: CommonsManager,
    private val userManager: UserManager,
    private val userState: UserState,
    private val userStorageService: UserStorageService,
    private val beneficiaryFormViewModelBuilder: BeneficiaryFormViewModelBuilder,
    private val saveBeneficiaryRequestBuilder: SaveBeneficiaryRequestBuilder,
    private val beneficiaryFormValidator: BeneficiaryFormValidator,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<BeneficiaryFormViewController>() {

    /**
     * Assigned only in the load callback, and read by updateView. Any refresh before both lists
     * have loaded throws UninitializedPropertyAccessException.
     */
    lateinit var documents: List<DocumentType>
    /**
     * Created by initPresenter during afterAttach. Every other method reads or mutates this single
     * instance.
     */
    private lateinit var beneficiaryFormPresenterState: BeneficiaryFormPresenterState
    private lateinit var ffCompanies: List<FrequentFlyerType>

    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        super.afterAttach()
        // Must run before the loading calls, because their success callback calls updateView,
        // which reads the state.
        initPresenter()
        showLoading()
        // Document types are requested only after the airline list succeeds, so both lists exist
        // before the first updateView. A failure at either step hides loading and shows the error.
        commonsManager.getFrequentFlyerCompanies({ airlines ->
            ffCompanies = airlines
            commonsManager.getDocumentTypes({ response ->
                documents = response
                hideLoading()
                updateView()
            },
                {
                    hideLoading()
                    onError(it)
                })
        },
            {
                hideLoading()
                onError(it)
            }, this)
        IBAnalyticsManager.sendUserAreaView("mis pasajeros frecuentes agregar")
    }

    internal fun onError(error: HttpClientError) {
        // The error dialog's action navigates back instead of leaving the form without its data.
        view?.showError(error) { view?.goBack() }
    }

    private fun initPresenter() {
        // Edit mode copies the selected beneficiary, reading document fields through safe calls
        // since the document may be absent. Gender is derived from the title, and the relationship
        // from its web code. New mode starts with empty strings, null document type, birth date
        // and relationship, and Gender.MALE. Terms start accepted in both modes.
        beneficiaryFormPresenterState =
            if (userState.beneficiarySelected != null) BeneficiaryFormPresenterState(
                name = userState.beneficiarySelected!!.name,
                surname1 = userState.beneficiarySelected!!.surname1,
                surname2 = userState.beneficiarySelected!!.surname2,
                docType = userState.beneficiarySelected?.document?.type,
                docNumber = userState.beneficiarySelected?.document?.number,
                birthDate = userState.beneficiarySelected!!.birthDate,
                gender = Gender.valueFromPersonalInfo(userState.beneficiarySelected!!.title),
                acceptedTerms = true,
                relationship = Relationship.getRelationshipFor(
                    userState.beneficiarySelected!!.relationshipWebCode,
                    localizationUtils
                ),
                ffNumber = userState.beneficiarySelected!!.frequentFlyer?.number,
                ffAirline = userState.beneficiarySelected!!.frequentFlyer?.airline,
                newBeneficiary = false
            )
            else BeneficiaryFormPresenterState(
                name = "",
                surname1 = "",
                surname2 = "",
                docType = null,
                docNumber = "",
                birthDate = null,
                gender = Gender.MALE,
                acceptedTerms = true,
                relationship = null,
                ffNumber = "",
                ffAirline = "",
                newBeneficiary = true
            )
    }

    /**
     * Each id casts the value to its own type, so a mismatched value throws ClassCastException.
     * Only DOCTYPE and AIRLINE accept null. Unlisted ids change nothing, but the view is still
     * refreshed.
     */
    fun onFieldUpdated(id: Id, field: Any?) {
        when (id) {
            Id.NAME -> {
                beneficiaryFormPresenterState.name = field as String
            }

            Id.SURNAME1 -> {
                beneficiaryFormPresenterState.surname1 = field as String
            }

            Id.SURNAME2 -> {
                beneficiaryFormPresenterState.surname2 = field as String
            }

            Id.DOCNUM -> {
                beneficiaryFormPresenterState.docNumber = field as String
            }

            Id.DOCTYPE -> {
                // Only the code is kept, not the DocumentType object. Choosing null clears it.
                beneficiaryFormPresenterState.docType = (field as DocumentType?)?.code
            }

            Id.BIRTHDATE -> {
                beneficiaryFormPresenterState.birthDate = field as LocalDate
            }

            Id.GENDER -> {
                beneficiaryFormPresenterState.gender = field as Gender
            }

            Id.TERMS -> {
                beneficiaryFormPresenterState.acceptedTerms = field as Boolean
            }

            Id.FFNUMBER -> {
                beneficiaryFormPresenterState.ffNumber = field as String
            }

            Id.AIRLINE -> {
                // Like DOCTYPE, only the airline's IATA code is stored.
                beneficiaryFormPresenterState.ffAirline = (field as FrequentFlyerType?)?.iataCompanyCode
            }

            Id.RELATIONSHIP -> {
                beneficiaryFormPresenterState.relationship = field as Relationship
            }

            else -> {
                //Do nothing
            }
        }
        updateView()
    }

    internal fun updateView() {
        // Validation is recomputed on every refresh, before the view model is built, so the view
        // always reflects the current field values.
        beneficiaryFormPresenterState.validations =
            beneficiaryFormValidator.validate(beneficiaryFormPresenterState)

        view
            ?.update(
                beneficiaryFormViewModelBuilder.build(
                    airlineCompanies = ffCompanies,
                    beneficiaryFormPresenterState = beneficiaryFormPresenterState,
                    documentsTypeAndFields = documents,
                    beneficiary = if (!beneficiaryFormPresenterState.newBeneficiary) userState.beneficiarySelected else null
                )
            )
    }

    private fun saveBeneficiary() {
        // Edits carry the existing beneficiary number so the request targets that record. New
        // entries send null.
        val beneficiaryNumber = if (!beneficiaryFormPresenterState.newBeneficiary) userState.beneficiarySelected?.beneficiaryNumber else null
        // The request is built once, from the current state, before the branch picks the endpoint.
        val request = saveBeneficiaryRequestBuilder.build(beneficiaryFormPresenterState, beneficiaryNumber, userStorageService.isIBPlus())
        showLoading()

        // Save and update differ only in the UserManager call and the UserState flag set on
        // success. On failure the form stays open with the error shown.
        if (beneficiaryFormPresenterState.newBeneficiary) {
            userManager.saveBeneficiary(request,
                {
                    hideLoading()
                    userState.beneficiaryAdded = true
                    finish()
                },
                {
                    hideLoading()
                    view?.showError(it as HttpClientError)
                })
        } else {
            userManager.updateBeneficiary(request,
                {
                    hideLoading()
                    userState.beneficiaryUpdated = true
                    finish()
                },
                {
                    hideLoading()
                    view?.showError(it as HttpClientError)
                })
        }
    }

    fun onSubmit() {
        // The dirty flag is set before the validity check and never reset here. Every later
        // refresh carries it.
        beneficiaryFormPresenterState.formDirty = true

        if (beneficiaryFormPresenterState.isFormValid)
            saveBeneficiary()
        else {
            view?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form), true
            )
            // Refreshing after the toast pushes the dirty state together with the current
            // validations to the view.
            updateView()
        }
    }

    /**
     * The confirm action deletes by the selected beneficiary's number, so it needs
     * beneficiarySelected to be non-null, as in edit mode. Cancel just dismisses the dialog. On
     * success beneficiaryRemoved is set and the screen finishes.
     */
    fun onDelete() {
        view?.showError(
            localizationUtils.get(R.string.alert_title_remove_companion),
            localizationUtils.get(R.string.alert_profile_frequent_companion_delete),
            { _ ->
                showLoading()
                userManager.deleteBeneficiary(userState.beneficiarySelected!!.beneficiaryNumber,
                    {
                        hideLoading()
                        userState.beneficiaryRemoved = true
                        finish()
                    }, { showError() })
            }, { dialog -> dialog.dismiss() })
    }
}
