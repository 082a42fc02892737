/*
 * Hosts the biometric profile check screen. onCreate inflates the layout, sets the title, picks a
 * BiometricCheckPresenter through a Hilt entry point according to the flow argument, and attaches
 * itself as that presenter's view controller. The presenter then drives navigation through the
 * navigateTo methods, which open the error or waiting screens and mostly close this one.
 */
package com.quanorex.common.biometric

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBiometricCheckBinding
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivityStarter
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.di.modules.UserQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(BaseActivity::class)
@MakeActivityStarter
class BiometricCheckActivity : Hilt_BiometricCheckActivity(),
    BiometricCheckViewController {

    private lateinit var binding: ActivityBiometricCheckBinding

    @Arg
    lateinit var flow: Flow

    lateinit var presenter: BiometricCheckPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityBiometricCheckBinding.inflate(
                layoutInflater,
                it,
                true
            )
        }

        showToolbarSeparator(false)
        setTitle(R.string.title_biometric_profile)

        // The presenter implementation depends on the flow this screen was opened from
        val pointEntry = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // Only Flow.USER gets the user presenter; every other flow value gets the check-in one.
        // flow must already be set here, because reading an unset lateinit throws.
        presenter = if (Flow.USER == flow) {
            pointEntry.userBiometricCheckPresenter()
        } else {
            pointEntry.ckiBiometricCheckPresenter()
        }

        // Runs after the presenter is assigned, so the lateinit is set before it is used.
        presenter.onAttach(this)

    }

    /**
     * Both methods return the same type and differ only by qualifier, so they are fetched at
     * runtime from the activity component.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @UserQualifier
        fun userBiometricCheckPresenter(): BiometricCheckPresenter
        @CheckinQualifier
        fun ckiBiometricCheckPresenter(): BiometricCheckPresenter
    }

    override fun getPresenter(): BasePresenter<*>? = null

    override fun navigateToSdk(response: GetBiometricTokenResponse, dni: Boolean) {
        this.finish()
    }

    override fun navigateToStatusInfo() {
        // Unlike the other navigation methods, this one does not finish, so going back from the
        // error screen returns here.
        startActivity(Intent(this, BiometricFlowErrorActivity::class.java))
    }

    override fun navigateToBiometricFlowError() {
        // Passes the same flow on to the error screen, then closes this one.
        BiometricFlowErrorActivityStarter
                .start(this, flow)
        this.finish()
    }

    override fun navigateToBiometricWait() {
        startActivity(Intent(this, BiometricWaitConfirmationActivity::class.java))
        this.finish()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar home button goes through onBackPressed, so it closes the screen the same way
        // the back key does.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        finish()
    }

}
