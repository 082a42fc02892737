/*
 * Hosts the screen that starts biometric registration and forwards its actions to the injected
 * presenter. onCreate inflates the layout, sets up the toolbar and attaches the presenter. The
 * continue button runs the presenter's document load, whose success callback calls
 * navigateToBiometricsForm. The help link opens the tutorial screen.
 */
package com.quanorex.user.biometric.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityRegisterBiometricBinding
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivityStarter
import com.quanorex.common.biometric.walkthrough.BiometricTutorialActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.biometric.logic.BiometricRegisterPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue

@AndroidEntryPoint(BaseActivity::class)
class BiometricRegisterActivity : BiometricRegisterViewController, Hilt_BiometricRegisterActivity() {

    @Inject
    lateinit var registerPresenter: BiometricRegisterPresenter

    private lateinit var binding: ActivityRegisterBiometricBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding() {
            ActivityRegisterBiometricBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_biometric_profile)

        // The presenter is attached here and again in every onResume, so on a first launch it is
        // attached twice.
        registerPresenter.onAttach(this)

        setListeners()
    }

    private fun setListeners() {
        binding.continueToBiometric.onClicked {
            registerPresenter.continueToBiometric()
        }
        binding.biometricHelpView.biometricHelp.setOnClickListener {
            startActivity(Intent(this, BiometricTutorialActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        registerPresenter.onAttach(this)
    }

    /**
     * Called by the presenter after it attaches. This screen has nothing to refresh.
     */
    override fun updateView() {

    }

    override fun navigateToBiometricsForm() {
        BiometricRegistrationFormActivityStarter.start(this, Flow.USER)
        // Finishing removes this screen from the back stack, so going back from the form skips it.
        finish()
    }

    override fun getPresenter(): BasePresenter<*> {
        return registerPresenter
    }

    /**
     * Lets the base class build the menu, then returns true so the options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is compared by its absolute value. Only the toolbar home button is handled
        // here, and it closes the screen.
        return when (item.itemId.absoluteValue) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
