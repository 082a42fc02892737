/*
 * Screen for communication preferences: it inflates its layout, attaches itself to the injected
 * presenter, then wires one picker, six switches and a save button so each change reaches the
 * presenter as an Id plus the new value. Display flows the other way through update, which copies
 * each view model field into its widget. The toolbar home item closes the screen.
 */
package com.quanorex.user.subscriptions.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySubscriptionsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.subscriptions.logic.SubscriptionsPresenter
import com.quanorex.user.subscriptions.logic.viewmodel.SubscriptionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class SubscriptionsActivity : SubscriptionsViewController, Hilt_SubscriptionsActivity() {

    private lateinit var binding: ActivitySubscriptionsBinding

    /**
     * Field-injected by Hilt; getPresenter hands it to BaseActivity typed only as BasePresenter.
     */
    @Inject lateinit var presenter: SubscriptionsPresenter

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates into the parent that setupBinding passes in and attaches it; binding must be
        // set here, since setListeners and update read this lateinit field and reading it earlier
        // throws.
        binding = setupBinding {
            ActivitySubscriptionsBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_communication_preferences)

        // Attached before setListeners, so any field change or submit reaches a presenter that
        // already holds this view.
        presenter.onAttach(this)

        setListeners()
    }

    fun setListeners() {

        // Sends the selected item's id, not the item; the second lambda argument is ignored.
        binding.subscriptionsPickerPrefLanguage.onItemSelected { item, _ ->
            presenter.onFieldUpdated(SubscriptionsViewController.Id.PREF_LANGUAGE, item.id)
        }

        // Each switch reports its new state under its own Id; the six handlers differ only in
        // widget and Id.
        binding.subscriptionsSwitchPromoAndOffers.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.PROMO_AND_OFFERS, it)
        }

        binding.subscriptionsSwitchOffers.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.OFFERS, it)
        }

        binding.subscriptionsSwitchBoardingPasses.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.BOARDING_PASSES, it)
        }

        binding.subscriptionsSwitchFlightWarnings.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.FLIGHT_WARNINGS, it)
        }

        binding.subscriptionsSwitchFlightBefore6Days.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.FLIGHT_6DAYS, it)
        }

        binding.subscriptionsSwitchSurveys.onSwitchChange {
            presenter.onFieldUpdated(SubscriptionsViewController.Id.SURVEYS, it)
        }

        binding.subscriptionsButtonSave.setOnClickListener {
            presenter.onSubmit()
        }

    }

    /**
     * Reverse of setListeners: each widget gets the view model field for the same preference, and
     * the save button gets submit.
     */
    override fun update(viewModel: SubscriptionsViewModel) {
        binding.subscriptionsPickerPrefLanguage.update(viewModel.preferredLanguage)
        binding.subscriptionsSwitchPromoAndOffers.bind(viewModel.promoAndOffers)
        binding.subscriptionsSwitchOffers.bind(viewModel.offers)
        binding.subscriptionsSwitchBoardingPasses.bind(viewModel.boardingPasses)
        binding.subscriptionsSwitchFlightWarnings.bind(viewModel.flightWarnings)
        binding.subscriptionsSwitchFlightBefore6Days.bind(viewModel.flightBefore6days)
        binding.subscriptionsSwitchSurveys.bind(viewModel.surveys)
        binding.subscriptionsButtonSave.update(viewModel.submit)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true whatever super returns, so the options menu is shown.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar home button, set to the back icon; it finishes the
        // activity and consumes the event, while other items go to super.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
