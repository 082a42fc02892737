/*
 * Shows the dangerous-items screen and lets the user accept the conditions or leave without
 * accepting. The two @Arg fields are filled from the launch intent before onCreate runs. The flow
 * decides which of two qualified presenters is fetched through the Hilt entry point. The activity
 * then attaches to that presenter as its DangerousItemsController, and the presenter pushes a view
 * model back through update. The binding must exist before the visibility step, and the presenter
 * must be assigned before onAttach or any click handler uses it.
 */
package com.quanorex.common.dangerousItems.ui

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDangerousItemsBinding
import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter
import com.quanorex.common.dangerousItems.logic.viewModels.DangerousItemsViewModel
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@MakeActivityStarter(includeStartForResult = true)
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class DangerousItemsActivity : Hilt_DangerousItemsActivity(), DangerousItemsController {
    private lateinit var binding : ActivityDangerousItemsBinding
    private var dangerousItemsViewModel: DangerousItemsViewModel? = null
    /**
     * Only AIR_SHUTTLE selects the air-shuttle presenter; every other value, including null, gets
     * the check-in presenter.
     */
    @field:Arg(optional = false)
    var flow : Flow? = null

    /**
     * Assigned only in onCreate, so getPresenter or acceptConditions called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DangerousItemsPresenter

    @field:Arg(optional = false)
    var showSendButton : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityDangerousItemsBinding.inflate(layoutInflater, it, true)
        }

        supportActionBar?.hide()
        showToolbarSeparator(false)

        // Two DangerousItemsPresenter bindings exist under different qualifiers, so they are
        // looked up by hand here instead of being injected into a field.
        val presenterEntryPoint = EntryPointAccessors.fromActivity(
            this,
            PresenterEntryPoint::class.java
        )

        if (flow == Flow.AIR_SHUTTLE){
            presenter = presenterEntryPoint.airShuttleDangerousItemsPresenter()
        }else{
            presenter = presenterEntryPoint.ckiDangerousItemsPresenter()
        }

        // For example, starting with showSendButton = false collapses the acceptance row with
        // GONE, so it takes no layout space.
        if(showSendButton){
            binding.llAcceptance.visibility = View.VISIBLE
        }else{
            binding.llAcceptance.visibility = View.GONE
        }

        // Runs only after the presenter branch above has assigned a presenter.
        presenter.onAttach(this)

        binding.let {
            it.dangerousItemsButtonBack.setOnClickListener {
                finish()
            }

            it.submitButton.setOnClickListener {
                acceptConditions()
            }
        }
    }

    /**
     * Exposes both qualified presenter bindings from the activity component so onCreate can choose
     * one at runtime.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @AirShuttleQualifier
        fun airShuttleDangerousItemsPresenter(): DangerousItemsPresenter
        @CheckinQualifier
        fun ckiDangerousItemsPresenter(): DangerousItemsPresenter
    }

    /**
     * The presenter is told about acceptance before the activity finishes; the slide-left
     * transition is set after finish so it applies to this exit.
     */
    fun acceptConditions() {
        presenter.onAcceptedConditions()
        finish()
        overridePendingTransition(R.anim.animation_enter_from_left, R.anim.animation_exit_to_left)
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on every resume, so the presenter is re-linked when the screen comes back
        // into view.
        presenter.onAttach(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Keeps the latest view model pushed by the presenter; it replaces any earlier one.
     */
    override fun update(dangerousItemsViewModel: DangerousItemsViewModel) {
        this.dangerousItemsViewModel = dangerousItemsViewModel
    }
    /**
     * System back finishes the screen like the back button and never calls onAcceptedConditions.
     */
    override fun onBackPressed() {
       finish()
    }

    /**
     * Returning true keeps the options menu enabled after the base class sets it up.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }
}
