/*
 * Screen where passenger details and contact information are entered, acting as the view side of
 * PassengersAndContactPresenter. onCreate inflates the layout, sets the title and back icon,
 * attaches the presenter and then wires the listeners. User actions such as choosing a passenger,
 * editing a card or contact field, and pressing submit are forwarded to the presenter. The
 * presenter answers through update with a PassengersAndContactViewModel, which refills the
 * navigation list, the cards, the contact field and the submit button's visibility.
 */
package com.quanorex.airShuttle.passengers.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.airShuttle.passengers.logic.PassengersAndContactPresenter
import com.quanorex.airShuttle.passengers.logic.viewModels.PassengersAndContactViewModel
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPassengersAndContactBinding
import com.quanorex.booking.passengers.ui.views.FormNavigationItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.ToggleableCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity::class)
class PassengersAndContactActivity : PassengersAndContactViewController,  Hilt_PassengersAndContactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before presenter.onAttach, because update reads this lateinit
        // property and would throw if it ran first.
        binding = setupBinding<ActivityPassengersAndContactBinding> {
                ActivityPassengersAndContactBinding.inflate(layoutInflater, it, true)
            }

            setTitle(R.string.title_passengers_and_contact)
            setToolbarIcon(R.drawable.ic_menu_back)
        showHomeButton()

        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.passengerNavigationView.setOnItemClickListener {
            presenter.onNavigationPassengerSelected(it)
        }
        binding.submitButton.setOnClickListener{
            presenter.onSubmitButtonClicked()
        }
        // Contact field edits go through the same presenter call as card edits, with the literal
        // "ALL" in the passenger id slot.
        binding.contactIsValidView.onFieldChanged{ fieldId, value ->
            presenter.onCardFieldEdited("ALL", fieldId, value)
        }
    }

    lateinit var binding: ActivityPassengersAndContactBinding

    @Inject lateinit var presenter: PassengersAndContactPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(passengersAndContactViewModel: PassengersAndContactViewModel) {
        // The lambda builds a new FormNavigationItemView whenever the navigation list needs an
        // item view.
        binding.passengerNavigationView.setList(passengersAndContactViewModel.navigationViewModels){ FormNavigationItemView(this) }
        // With the safe call, cards are not updated when the binding's cardCollectionView is null;
        // each newly created card forwards its edits to the presenter with its own passenger id.
        binding.cardCollectionView?.update(passengersAndContactViewModel.toggleableCardViewModels){ ToggleableCardView(this).apply{
            onCardFieldEdited{passengerId, fieldId, value -> presenter.onCardFieldEdited(passengerId, fieldId, value)}
        }}
        binding.contactIsValidView.update(passengersAndContactViewModel.validContactInfoField)

        if(passengersAndContactViewModel.shouldShowButtons())
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back, whether from the system button or from the toolbar home item routed through
     * onOptionsItemSelected, just finishes the activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
