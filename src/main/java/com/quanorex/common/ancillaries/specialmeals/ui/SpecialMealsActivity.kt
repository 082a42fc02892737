/*
 * Shows special meal choices per segment, with a row of passengers and a price and submit bar.
 * onCreate reads the "flow" extra and picks one of three presenters from the Hilt entry point, so
 * specialMealPresenter must be set before the adapter, button listeners, onAttach, onResume or
 * getPresenter use it. The presenter then pushes SpecialMealsViewModel through update and calls
 * the navigation methods, which pass flowType on as the "flow" extra. User actions only report to
 * the presenter and never change the view state directly.
 */
package com.quanorex.common.ancillaries.specialmeals.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySpecialMealsBinding
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsViewModel
import com.quanorex.common.ancillaries.specialmeals.ui.views.SpecialMealsSectionItemView
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.views.PassengersAdapter
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.common.ui.TripsNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class SpecialMealsActivity: Hilt_SpecialMealsActivity(), SpecialMealsController {

	@EntryPoint
	@InstallIn(ActivityComponent::class)
	interface PresenterEntryPoint {
		/**
		 * All three accessors return the same type, so the current flow alone decides which one is
		 * used.
		 */
		fun bkSpecialMealPresenter(): SpecialMealPresenter
		fun mmbSpecialMealPresenter(): SpecialMealPresenter
		fun ckiSpecialMealPresenter(): SpecialMealPresenter
	}

	lateinit var specialMealPresenter: SpecialMealPresenter

	var flowType : Flow? = null
	private lateinit var binding : ActivitySpecialMealsBinding

	override fun getPresenter(): BasePresenter<*> = specialMealPresenter
	lateinit var adapter: PassengersAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = setupBinding { ActivitySpecialMealsBinding.inflate(layoutInflater, it, true) }
		title = resources.getString(R.string.label_special_meals)
		setToolbarIcon(R.drawable.ic_menu_back)

		// The safe cast gives null when the extra is missing or is not a Flow, which falls to the
		// else branch below.
		flowType = intent.extras?.get("flow") as? Flow

		EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java).run {
			when (flowType) {
				Flow.BOOKING -> specialMealPresenter = bkSpecialMealPresenter()
				Flow.CHECKIN -> specialMealPresenter = ckiSpecialMealPresenter()
				Flow.MMB -> specialMealPresenter = mmbSpecialMealPresenter()
				else -> {
					finish()
					// Returning leaves specialMealPresenter uninitialized and skips all wiring and
					// onAttach.
					return
				}
			}
		}

        binding.passengerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts empty and is filled by update; a tapped passenger id goes to the
        // presenter.
        adapter = PassengersAdapter(
            emptyList(),
            context
        ) { id -> specialMealPresenter.onPassengerChanged(id) }
        binding.passengerList.adapter = adapter
        binding.priceBreakdownAccess.setOnPriceClickListener {
            specialMealPresenter.showPriceBreakdown()
        }
        binding.priceBreakdownAccess.setOnSubmitClickListener {
            specialMealPresenter.onSubmit()
        }

		specialMealPresenter.onAttach(this)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		android.R.id.home -> {
			// The toolbar back arrow uses the same path as the hardware back key.
			onBackPressed()
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		specialMealPresenter.onReattach(this)
	}

    override fun onBackPressed() {
        // super is not called, so the screen stays open until the presenter navigates or finishes.
        specialMealPresenter.onBackButtonClick()
    }

	override fun update(viewModel: SpecialMealsViewModel) {
        // setList builds one SpecialMealsSectionItemView per segment group, so the cast below
        // holds.
        binding.specialMealsSegmentsList.setList(viewModel.segmentItemsOptions) { ->
            SpecialMealsSectionItemView(this)
        }
        // Listeners are set again on every update because the section views may be new.
        binding.specialMealsSegmentsList.forEachChild {
            (it as SpecialMealsSectionItemView).setSpecialMealsChangedListener { segment: String, code: String ->
                specialMealPresenter.onSpecialMealsChangedListener(segment, code)
            }

            it.setModifiedSpecialMealsListener { segment: String ->
                specialMealPresenter.onSpecialMealsModifiedListener(segment)
            }
        }
        adapter.list = viewModel.passengersListViewModel
        // A full refresh is used because the whole passenger list is replaced.
        adapter.notifyDataSetChanged()
        binding.priceBreakdownAccess.bind(viewModel.priceBreakdownAccessViewModel)
	}

	override fun navigateToPriceBreakdown() {
        Intent(this, PriceBreakdownActivity::class.java)
                .apply {  putExtra("flow", flowType)
                    overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
                    startActivity(this, R.anim.from_bottom, R.anim.animation_none)}
    }

	override fun navigateToMenuSelection() {
        Intent(this, SpecialMealsPickerActivity::class.java)
                .run {
                    // The picker is given the same flow so it can choose the matching presenter
                    // path.
                    putExtra("flow", flowType)
                    startActivity(this)
                }
    }

	override fun navigateToCheckinStart() {
		TripsNavigator.navigateToTripsSearch(this)
	}

	/**
	 * locatorAndSurname is ignored; both overloads open trip search.
	 */
	override fun navigateToCheckinStart(locatorAndSurname: LocatorAndSurname?) {
		TripsNavigator.navigateToTripsSearch(this)
	}

	override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname?) {
		finish()
	}

	override fun releaseCheckinComponent() {
		// The component is released before finish so it is not kept after this screen closes.
		app.releaseCheckinComponent()
		finish()
	}
}
