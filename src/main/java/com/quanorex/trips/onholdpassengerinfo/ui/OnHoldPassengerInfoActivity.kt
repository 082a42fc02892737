/*
 * Hosts the passenger information screen. onCreate inflates the binding, sets the title and back
 * icon, then attaches the presenter, which calls update with the passenger cards and contact rows.
 * The binding is assigned before onAttach because update writes into it. Back from the toolbar
 * home item or the system finishes the activity.
 */
package com.quanorex.trips.onholdpassengerinfo.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityOnholdPassengerInfoBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.views.ToggleableCardView
import com.quanorex.trips.onholdpassengerinfo.logic.OnHoldPassengerInfoPresenter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class OnHoldPassengerInfoActivity : Hilt_OnHoldPassengerInfoActivity(),
    OnHoldPassengerInfoViewController {

    private lateinit var binding: ActivityOnholdPassengerInfoBinding

    @Inject lateinit var presenter: OnHoldPassengerInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityOnholdPassengerInfoBinding.inflate(layoutInflater, it, true) }
        setTitle(R.string.label_passengers_information)
        setToolbarIcon(R.drawable.ic_menu_back)
        presenter.onAttach(this)
    }

    override fun update(
        model: List<ToggleableCardViewModel<List<FieldViewModel<*>>>>,
        contactModel: List<FieldViewModel<*>>
    ) {

        // pax list
        binding.cardCollectionView.setList(model) { it -> ToggleableCardView(this).apply { bind(it as ToggleableCardViewModel<List<FieldViewModel<*>>>) } }

        // bookers data

        // fail safe
        if (contactModel.isEmpty())     {
            // An empty contact list hides both the title and the container, so no blank section is
            // left on screen.
            binding.onHoldContactTitle.visibility = View.GONE
            binding.onHoldContactContainer.visibility = View.GONE
        } else {
            contactModel.forEach {
                // Rows are matched by id, and any other id is ignored. An id that never arrives
                // leaves its view as inflated.
                when(it.id) {
                    "EMAIL" -> binding.onHoldContactEmail.bind(model = it)
                    "PHONE" -> binding.onHoldContactPhone.bind(model = it)
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the menu displayed with whatever the base class added.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // The toolbar home item goes through onBackPressed, which only calls finish.
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> false
            }

    override fun onBackPressed() {
        finish()
    }



}
