/*
 * Hosts the insurance selection screen: it chooses an InsurancePresenter based on the Flow passed
 * in the launching intent, attaches itself as that presenter's view, and forwards every user
 * action to it. The presenter pushes state back through update, which switches the layout between
 * a country-selection state and an offer-list state depending on whether a country is set.
 * Navigation to the holder-information and price-breakdown screens passes the same flow along. In
 * onCreate the binding has to exist and the presenter has to be assigned before listeners are
 * wired.
 */
package com.quanorex.common.ancillaries.insurance.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityInsuranceBinding
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceItemViewModel
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModel
import com.quanorex.common.ancillaries.insurance.ui.view.InsuranceItemView
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.InformationBlockViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenter is not field-injected; onCreate fetches it at runtime through PresenterEntryPoint,
 * because the implementation depends on the flow.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class InsuranceActivity : Hilt_InsuranceActivity(), InsuranceViewController {

    private lateinit var binding: ActivityInsuranceBinding

    /**
     * This is assigned only for the BOOKING, CHECKIN and MMB flows, so it can still be
     * uninitialized after the activity has finished early.
     */
    lateinit var presenter: InsurancePresenter

    /**
     * This holds the "flow" extra as read in onCreate, kept so it can be forwarded unchanged to
     * the next screens.
     */
    private var flowType: Flow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because setListeners and update both dereference it.
        binding = setupBinding {
            ActivityInsuranceBinding.inflate(layoutInflater, it, true)
        }

        title = resources.getString(R.string.title_select_resident_country)

        setToolbarIcon(R.drawable.ic_menu_back)
        // The safe cast gives null when the extra is missing or is not a Flow, which leads to the
        // finishing branch below.
        flowType = intent.extras?.get("flow") as? Flow
        val entryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // The presenter implementation depends on the flow the activity was opened from
        flowType?.let {
            when (flowType) {
                Flow.BOOKING -> {
                    presenter = entryPoint.bkInsurancePresenter()
                }
                Flow.CHECKIN -> {
                    presenter = entryPoint.ckiInsurancePresenter()
                }
                Flow.MMB -> {
                    presenter = entryPoint.mmbInsurancePresenter()
                }
                else -> {
                    // Returning after finish keeps onAttach from running on a presenter that was
                    // never assigned, which would throw an UninitializedPropertyAccessException.
                    finish()
                    return
                }
            }
        } ?: run {
            finish()
            return
        }
        // On first launch the presenter gets onAttach here and then onReattach from onResume.
        presenter.onAttach(this)
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
    }

    private fun setListeners() {
        with(binding) {
            // Fields are reported by string key: "COUNTRY" carries the picked item's id and
            // "CONSENT" carries the switch state.
            insuranceFormCountryPicker.onItemSelected { item, _ ->
                presenter.onFieldUpdated("COUNTRY", item.id)
            }
            holderData.setOnClickListener {
                presenter.onHolderDataSelected()
            }
            insuranceFormConsentCheckbox.onSwitchChange {
                presenter.onFieldUpdated("CONSENT", it)
            }
            priceBreakdownAccess.setOnPriceClickListener {
                presenter.onTotalPriceClick()
            }
            priceBreakdownAccess.setOnSubmitClickListener {
                presenter.onSubmitClick()
            }
            // Both the link inside the consent text and the standalone terms view trigger the same
            // PDF download.
            insuranceFormConsentCheckbox.setPdfLinkListener {
                presenter.downloadPDF()
            }
            insurancePdfTerms.setOnClickListener {
                presenter.downloadPDF()
            }
        }
    }

    override fun navigateToHolderInformation() {
        val intent = Intent(this, InsuranceHolderInfoActivity::class.java)
        // The flow is forwarded under the same "flow" key that onCreate reads.
        intent.putExtra("flow", flowType)
        startActivity(intent)
    }

    override fun updateSelection(offerId: String) {
        (binding.insuranceList as SimpleCollectionView<InsuranceItemView, InsuranceItemViewModel>).forEachChild {
            // Every child is re-evaluated on each call, so the previously selected offer is
            // cleared. For example, with offers "A" and "B" and offerId "B", only B ends up
            // selected.
            it.setSelection(it.model.offerId == offerId)
        }
    }

    override fun navigateToPriceBreakdown() {
        val intent = Intent(this, PriceBreakdownActivity::class.java)
        intent.putExtra("flow", flowType)
        startActivity(intent)
    }

    override fun update(model: InsuranceViewModel) {
        with(binding) {
            val insuranceList = insuranceList as SimpleCollectionView<InsuranceItemView, InsuranceItemViewModel>
            // A null country keeps the screen in country-selection mode. In that case only the
            // title and price access change, and the list, holder and info block keep whatever
            // they showed before.
            if (model.country.value != null) {
                title = resources.getString(R.string.label_insurance)
                insuranceInfo.visibility = View.GONE

                priceBreakdownAccess.visibility = View.VISIBLE
                tvHeaderInfoInsurance.visibility = View.GONE

                // An empty list clears whatever list was shown before.
                if (model.insuranceList.isNotEmpty()) {
                    // Only a non-empty list gets item views wired to the presenter's offer and
                    // conditions callbacks.
                    insuranceList.setList(model.insuranceList) { _ ->
                        InsuranceItemView(this@InsuranceActivity).apply {
                            onSelectOfferClick {
                                presenter.onSelectOfferClick(it)
                            }
                            onSelectOfferConditionsClick {
                                presenter.onSelectOfferConditionsClick(it)
                            }
                        }
                    }
                } else {
                    insuranceList.setList(model.insuranceList) { _ ->
                        InsuranceItemView(this@InsuranceActivity)
                    }
                }
                if (model.policyHolderName != null) {
                    holderData.bind(model.policyHolderName)
                    holderData.visibility = View.VISIBLE
                } else {
                    holderData.visibility = View.GONE
                }

                // The info block text is extraInfo converted with toString, and its click listener
                // is re-registered on every update.
                if (model.extraInfo.isNotEmpty()) {
                    activityInsuranceInfoBlock.visibility = View.VISIBLE
                    activityInsuranceInfoBlock.bind(
                        InformationBlockViewModel(
                            model.extraInfo.toString(),
                            true
                        )
                    )
                    activityInsuranceInfoBlock.setListener {
                        presenter.onAdditionalInfoClicked()
                    }
                }
            } else {
                title = resources.getString(R.string.title_select_resident_country)
                priceBreakdownAccess.visibility = View.GONE
            }
            // The picker, consent checkbox, PDF terms and submit button are refreshed in both
            // states.
            insuranceFormCountryPicker.update(model.country)

            insuranceFormConsentCheckbox.bind(model.consent)

            if (model.consent.visible) {
                insuranceFormConsentCheckbox.showDownload()
            }

            if (model.showGeneralPdfTerms) {
                insurancePdfTerms.visibility = View.VISIBLE
            } else {
                insurancePdfTerms.visibility = View.GONE
            }

            priceBreakdownAccess.bind(model.submitButton)
        }
    }

    override fun onBackPressed() {
        // super is not called, so the presenter alone decides whether the screen closes.
        presenter.onGoBack()
    }

    override fun getPresenter(): BasePresenter<*>? {
        // This returns null rather than throwing when onCreate finished before a presenter was
        // chosen.
        return if (::presenter.isInitialized) presenter else null
    }

    /**
     * This exposes three InsurancePresenter bindings, one per flow, resolved from the activity
     * component and told apart only by method.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun bkInsurancePresenter(): InsurancePresenter
        fun ckiInsurancePresenter(): InsurancePresenter
        fun mmbInsurancePresenter(): InsurancePresenter
    }
}
