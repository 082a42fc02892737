/*
 * Hosts the special meals option list. It reads a Flow from the launching intent and picks one of
 * three presenters for that flow through a Hilt entry point. It closes itself when the flow is
 * missing or is not one of those three. The presenter is attached only after the list adapter
 * exists, because the presenter drives the screen through update, which replaces the adapter's
 * rows. Row taps travel from the adapter back to the presenter as option ids, and the presenter is
 * reattached on every resume.
 */
package com.quanorex.common.ancillaries.specialmeals.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySpecialmealsMenuBinding
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter
import com.quanorex.common.ancillaries.specialmeals.ui.views.OptionListAdapter
import com.quanorex.common.ancillaries.specialmeals.ui.views.OptionViewModel
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class SpecialMealsPickerActivity : Hilt_SpecialMealsPickerActivity(), SpecialMealsPickerController {

    // Getter renamed so it does not clash with getPresenter()
    @get:JvmName("getSpecialMealsPickerPresenter")
    lateinit var presenter: SpecialMealsPickerPresenter
    /**
     * Null until onCreate reads the intent. It stays null when the extra is absent, which sends
     * onCreate into the finishing branch.
     */
    var flowType: Flow? = null
    private lateinit var binding: ActivitySpecialmealsMenuBinding
    private lateinit var adapter: OptionListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivitySpecialmealsMenuBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        title = resources.getString(R.string.label_special_meals)

        // The safe cast turns a missing extra, or a value of another type, into null instead of
        // throwing, so both cases end in the else branch below.
        this.flowType = intent.extras?.get("flow") as? Flow

        val entryPoint =
            EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)

        when (flowType) {
            Flow.BOOKING -> {
                presenter = entryPoint.bkSpecialMealsPickerPresenter()
            }

            Flow.CHECKIN -> {
                presenter = entryPoint.ckiSpecialMealsPickerPresenter()
            }

            Flow.MMB -> {
                presenter = entryPoint.mmbSpecialMealsPickerPresenter()
            }

            else -> {
                // Returning right after finish leaves presenter and adapter uninitialized. An
                // activity finished inside onCreate does not reach onResume, and getPresenter
                // reports null for this case.
                finish()
                return
            }
        }

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.optionsList.apply {
            layoutManager = linearLayoutManager
            // Inside apply, a bare adapter means the RecyclerView's property, so the activity's
            // field is named explicitly. The list starts empty, and each tapped row's id is
            // forwarded to the presenter.
            this@SpecialMealsPickerActivity.adapter = OptionListAdapter(emptyList(), this@SpecialMealsPickerActivity.getContext(), {
                presenter.onOptionSelected(it)
            })
            adapter = this@SpecialMealsPickerActivity.adapter
        }

        // Must come after the adapter is built, since the presenter may call update at once and
        // update reads the lateinit adapter.
        presenter.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
    }

    /**
     * Null when onCreate finished early for an unknown flow, so callers do not hit the lateinit
     * exception.
     */
    override fun getPresenter(): BasePresenter<*>? = if (::presenter.isInitialized) presenter else null

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and replaces the closing transition with these two
        // animation resources.
        overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_right)
    }

    /**
     * Swaps in the whole new list and rebinds every row, so each call must carry the full option
     * set, not only the changed entries.
     */
    override fun update(viewModel: List<OptionViewModel>) {
        adapter.apply {
            list = viewModel
            notifyDataSetChanged()
        }
    }

    override fun navigateToCheckinStart(locatorAndSurname: LocatorAndSurname) {
    }

    override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname) {

    }

    override fun navigateToCheckinStart() {
    }

    override fun releaseCheckinComponent() {
    }

    /**
     * Hilt entry point on the activity component, read in onCreate through EntryPointAccessors.
     * All three methods return the same presenter type, and onCreate calls exactly one of them
     * based on the flow.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun bkSpecialMealsPickerPresenter(): SpecialMealsPickerPresenter
        fun ckiSpecialMealsPickerPresenter(): SpecialMealsPickerPresenter
        fun mmbSpecialMealsPickerPresenter(): SpecialMealsPickerPresenter
    }
}
