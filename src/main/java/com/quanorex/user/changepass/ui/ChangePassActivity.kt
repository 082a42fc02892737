/*
 * Hosts the change screen as a passive view: field edits, submits and back presses are forwarded
 * to the injected presenter, and update renders each ChangePassViewModel it is given. onCreate
 * attaches the presenter first, then seeds it with the email extra and biometric availability, and
 * then starts collecting prompt results. Biometric outcomes come back through
 * BiometricResultCollector, which calls into the same presenter.
 */
package com.quanorex.user.changepass.ui

import activitystarter.Arg
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.databinding.ActivityChangePassBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod
import com.quanorex.user.changepass.logic.ChangePassPresenter
import com.quanorex.user.changepass.logic.viewmodel.ChangePassViewModel
import com.quanorex.user.main.ui.ProfileMainActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ChangePassActivity : Hilt_ChangePassActivity(), ChangePassViewController {

    private lateinit var binding: ActivityChangePassBinding

    @Arg(optional = false)
    var isTempPass: Boolean = false

    @Inject
    lateinit var presenter: ChangePassPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Lazy, so the manager is built on first use inside onCreate, once the activity exists.
     * Prompting and result collection share this one instance.
     */
    private val biometricPromptManager: BiometricPromptManagerForClassic by lazy {
        BiometricPromptManagerForClassic(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityChangePassBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setToolbarWhite(true)
        showToolbarSeparator(false)

        // Attached before any other presenter call in this method.
        presenter.onAttach(this)

        // A missing extra becomes an empty string rather than null.
        presenter.setEmailAndBiometricAvailable(
            intent.getStringExtra("emailFromSecurityAndLogin") ?: "",
            biometricPromptManager.isBiometricAvailable()
        )

        // launchWhenStarted pauses collection while the lifecycle is below STARTED and cancels it
        // on destroy.
        lifecycleScope.launchWhenStarted {
            biometricPromptManager.promptResults.collect(BiometricResultCollector(this@ChangePassActivity))
        }

        setListeners()
    }

    private fun setListeners() {
        // Links in the privacy text are handed to IberiaWebActivityStarter, and returning true
        // marks the click as handled.
        BetterLinkMovementMethod.linkifyHtml(binding.changePassPrivacyText)
            .setOnLinkClickListener { _, link ->
                IberiaWebActivityStarter.start(this@ChangePassActivity, link)
                return@setOnLinkClickListener true
            }
        binding.changePassCurrentPinInput.onTextChange {
            presenter.onFieldChanged(ChangePassViewController.Id.CURRENT_PIN, it)
        }
        binding.changePassNewPinInput.onTextChange {
            presenter.onFieldChanged(ChangePassViewController.Id.NEW_PIN, it)
        }
        // The continue button and the first bottom-control button both lead to onSubmit.
        binding.changePassContinueButton.setOnClickListener {
            presenter.onSubmit()
        }
        binding.changePassBottomControls
            .onButton1Click { presenter.onSubmit() }
    }

    override fun update(viewModel: ChangePassViewModel) {
        title = viewModel.title

        // A null topText hides the view, but update is still called with the null.
        binding.changePassTopText.visibility = if (viewModel.topText != null) View.VISIBLE else View.GONE
        binding.changePassTopText.update(viewModel.topText)
        binding.editTextEmail.update(viewModel.preEmail)

        binding.changePassCurrentPinInput.update(viewModel.currentPin)
        binding.changePassNewPinInput.update(viewModel.newPin)
        binding.changePassContinueButton.update(viewModel.changeButton)

        binding.changePassBottomControls.bind(viewModel.updateControls)

        // When bottomText is null the view is hidden and its earlier text is left as it was.
        binding.changePassPrivacyText.visibility = if (viewModel.bottomText == null) View.GONE else View.VISIBLE
        viewModel.bottomText?.let {
            binding.changePassPrivacyText.text = Html.fromHtml(it)
            AndroidUtils.stripUnderlines(binding.changePassPrivacyText)
        }
    }

    /**
     * Uses the Store target, and the outcome arrives later through promptResults and
     * BiometricResultCollector.
     */
    override fun showRegisterFingerprintDialog() {
        biometricPromptManager.showBiometricPrompt(BiometricPromptManagerForClassic.BiometricTarget.Store)
    }

    override fun isTemporalPassword() = isTempPass

    override fun navigateToUserArea() {
        ProfileMainActivityStarter.start(this, false, true)
        // finish is scheduled through runAfter with 1_000 instead of being called at once.
        runAfter(::finish, 1_000)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the options menu shown whatever super returned.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow is routed through onBackPressed, so it reaches the presenter
            // the same way as system back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is never called, so back does not close the activity by itself and the presenter
        // decides what happens.
        presenter.onBackClick()
    }
}
