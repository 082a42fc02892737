/*
 * Shows the upgrade offers for each check-in flight segment and sends all user input to the
 * injected UpgradingPresenter, which calls back through the UpgradingViewController methods below.
 * onCreate inflates the binding before attaching the presenter and wiring listeners, so any
 * callback can reach the views. The presenter drives the screen with updateOffers, updatePrice and
 * setMainButtonText, and ends the flow with one of the two navigate methods.
 */
package com.quanorex.checkin.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityUpgradingBinding
import com.quanorex.checkin.models.upgrading.UpgradingOfferCalculator
import com.quanorex.checkin.presenters.UpgradingPresenter
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.checkin.ui.itemViews.UpgradingSegmentOffersItemView
import com.quanorex.checkin.ui.viewControllers.UpgradingViewController
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingSegmentOffersViewModel
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class UpgradingActivity : Hilt_UpgradingActivity(), UpgradingViewController {

    @Inject
    lateinit var upgradingPresenter: UpgradingPresenter
    private lateinit var binding: ActivityUpgradingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityUpgradingBinding.inflate(layoutInflater, it, true) }
        title = resources.getString(R.string.title_upgrading)
        setToolbarIcon(R.drawable.ic_menu_back)
        upgradingPresenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            upgradingPresenter.onTermsCheckboxChanged(isChecked)
        }
        binding.agreementText.onClicked {
            upgradingPresenter.onAgreementTextClick()
        }
        binding.acceptButton.onClicked {
            upgradingPresenter.onAcceptClick()
        }
        binding.declineButton.onClicked {
            // Same object as upgradingPresenter, reached through the presenter property below.
            presenter.onDeclineClick()
        }
    }

    /**
     * Leaves the upgrade screen for the ancillary list. finish() drops this screen, so going back
     * from the ancillaries does not return here.
     */
    override fun navigateToAncillariesView() {
        val intent = Intent(this, AncillaryListActivity::class.java)
        // Passes the check-in flow under the "flow" key so the shared ancillary list knows which
        // flow opened it.
        intent.putExtra("flow", Flow.CHECKIN)
        startActivity(intent)
        finish()
    }

    override fun updatePrice(offerCalculatorResult: UpgradingOfferCalculator.Result) {
        binding.offerTotalPriceView.text = offerCalculatorResult.price
    }

    /**
     * Each segment gets a new UpgradingSegmentOffersItemView. Its callback hands the presenter
     * both the segment model and the chosen offer, so the presenter knows which segment changed.
     */
    override fun updateOffers(upgradingSegmentOffersViewModels: List<UpgradingSegmentOffersViewModel>) {
        binding.offersCollectionView.setList(upgradingSegmentOffersViewModels) { _ ->
            UpgradingSegmentOffersItemView(this).apply {
                onSegmentOfferSelected { upgradingSegmentOffersViewModel, upgradingOfferViewModel ->
                    upgradingPresenter.onSegmentOfferSelected(
                        upgradingSegmentOffersViewModel,
                        upgradingOfferViewModel,
                    )
                }
            }
        }
    }

    /**
     * With hasSelectedOffer true, accept reads a capitalized "continue" and decline shows. With
     * false, accept carries the "do not improve" text and decline hides, so accept alone lets the
     * user skip.
     */
    override fun setMainButtonText(hasSelectedOffer: Boolean) {
        if (hasSelectedOffer) {
            binding.acceptButton.text = StringUtils.capitalized(getString(R.string.button_continue))
            binding.declineButton.isVisible = true
        } else {
            binding.acceptButton.setText(R.string.button_do_not_improve_my_booking)
            binding.declineButton.isVisible = false
        }
    }

    override fun navigateToBoardingPasses() {
        CheckinNavigator.navigateToBoardingPass(this)
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so both exits only finish this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Alias for the injected presenter. getPresenter exposes the same instance to the base class
     * as a BasePresenter.
     */
    val presenter: UpgradingPresenter
        get() = upgradingPresenter
    override fun getPresenter(): BasePresenter<*> = upgradingPresenter
}
