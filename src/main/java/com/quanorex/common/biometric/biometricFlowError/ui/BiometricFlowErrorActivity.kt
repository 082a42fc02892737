/*
 * Hosts the biometric error screen. Based on the flow argument, it picks one of two qualified
 * presenter instances. onCreate inflates the binding, sets up the toolbar, fetches and attaches
 * the presenter and wires the single button. Rendering comes from the presenter through update().
 * Toolbar home, system back and the presenter's goBack all share one exit path: the check-in flow
 * opens the boarding pass before finishing, and other flows just finish.
 */
package com.quanorex.common.biometric.biometricFlowError.ui

import activitystarter.Arg
import activitystarter.MakeActivityStarter

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBiometricRegisterErrorBinding
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorViewModel
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.di.modules.UserQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(BaseActivity::class)
@MakeActivityStarter
class BiometricFlowErrorActivity : Hilt_BiometricFlowErrorActivity(), BiometricFlowErrorViewController {

    /**
     * Inflated in onCreate; update() and setListeners() depend on it.
     */
    private lateinit var binding: ActivityBiometricRegisterErrorBinding

    /**
     * Passed as a starter argument and read in onCreate and onBackPressed, so it must be set
     * before either runs.
     */
    @Arg
    lateinit var flow: Flow

    /**
     * Assigned in onCreate. Calling getPresenter() earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BiometricFlowErrorPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityBiometricRegisterErrorBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_biometric_profile)
        // The choice is made at runtime from the flow, so the presenter is pulled from the entry
        // point instead of being field-injected.
        val presenterEntryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // Only CHECKIN uses the check-in-qualified presenter. Every other Flow value gets the user
        // one.
        if (flow == Flow.CHECKIN) {
            presenter = presenterEntryPoint.ckiBiometricFlowErrorPresenter()
        } else {
            presenter = presenterEntryPoint.userBiometricFlowErrorPresenter()
        }
        // The binding and the presenter are both set before attaching, because update() writes
        // into the binding views.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.updateButton.onButton1Click { presenter.onBottomClicked() }
    }

    override fun update(viewModel: BiometricFlowErrorViewModel) {
        binding.updateButton.bind(viewModel.bottom)
        binding.extraErrorText.update(viewModel.extraText)
        binding.infoText.update(viewModel.mainText)
        binding.statusText.update(viewModel.headText)
    }

    /**
     * Returning true keeps the options menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (Math.abs(item.itemId)) {
            // The toolbar home button goes through onBackPressed, so it leaves the same way as
            // system back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        if (flow == Flow.CHECKIN) {
            CheckinNavigator.navigateToBoardingPass(this)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Gives the presenter's check-in click the same route as back.
     */
    override fun goBack() {
        onBackPressed()
    }

    /**
     * Holds both presenter bindings, separated by qualifier, on the activity component.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @UserQualifier
        fun userBiometricFlowErrorPresenter(): BiometricFlowErrorPresenter
        @CheckinQualifier
        fun ckiBiometricFlowErrorPresenter(): BiometricFlowErrorPresenter
    }
}
