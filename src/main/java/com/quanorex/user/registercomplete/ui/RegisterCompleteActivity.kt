/*
 * Shows the screen that follows a completed registration. onCreate reads the register type, origin
 * and social-media extras from the launching intent, attaches the presenter, replaces the type
 * with presenter.checkType, and then wires the click listeners. The presenter decides for each
 * type which icon, texts, number container, upgrade button and continue button appear. update
 * renders the values it is given. The navigation callbacks start the next screen and then finish
 * this one, except initialNavigationContinue, which does not finish.
 */
package com.quanorex.user.registercomplete.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.databinding.ActivityRegisterCompleteBinding
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.registercomplete.logic.RegisterCompletePresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RegisterCompleteActivity : Hilt_RegisterCompleteActivity(), RegisterCompleteViewController {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRegisterCompleteBinding

    @Inject
    lateinit var presenter: RegisterCompletePresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    @Inject
    lateinit var initialNavigator: InitialNavigator

    @Inject
    lateinit var remoteConfiguration: RemoteConfiguration

    companion object {
        /**
         * Intent extra keys: the first carries the register type and the second carries the social
         * network used.
         */
        val TYPE_REGISTER = "typeOfRegister"
        val TYPE_SOCIALMEDIA = "typeOfSocialMedia"
    }

    /**
     * Comes from the "from" extra and is null when that extra is absent; it is passed with type
     * whenever button 1 is built or clicked.
     */
    var typeFrom: String? = null
    /**
     * Stays empty if the extra is missing, and is then overwritten with whatever
     * presenter.checkType returns.
     */
    var type = ""
    var socialmediaType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityRegisterCompleteBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.shape_transparent)
        setTitle(R.string.label_register_complete_title)
        showToolbarSeparator(false)
        supportActionBar?.hide()
        val typeExtra = intent.getStringExtra(TYPE_REGISTER)
        typeExtra?.let {
            type = typeExtra
        }
        typeFrom = intent.getStringExtra("from")

        // Without a social media extra, the register type is used instead
        val socialmediaTypeExtra = intent.getStringExtra(TYPE_SOCIALMEDIA)
        // For example, with no social extra and a register type of "google", the Google logo still
        // shows in update.
        socialmediaType = socialmediaTypeExtra ?: type

        // onAttach runs before checkType and setListeners, so the presenter calls below happen
        // with this view attached.
        presenter.onAttach(this)
        // The visibility checks in setListeners read type immediately, so this normalization must
        // come first.
        type = presenter.checkType(type)
        setListeners()
    }

    private fun setListeners() {
        binding.ibRegisterCompleteBack.setOnClickListener {
            Navigator.navigateToNewHome(this)
        }
        binding.registerCompleteBottomControls.onButton1Click {
            presenter.getNavigateButton1(type, typeFrom)
        }

        binding.registerCompleteBottomControls.onButton2Click {
            navigateToNewHome()
        }

        // The listener is only attached when the presenter reports the continue button for this
        // type; update makes the button visible under the same check.
        if (presenter.getVisibilityContinueRRSS(type))
            binding.buttonContinue.setOnClickListener {
                presenter.getNavigatetoContinue()
            }

        // Uses the same check that update uses to make the upgrade button visible, so a hidden
        // button never gets a listener.
        if (presenter.isUpgradeAvailable(type)) {
            binding.upgradeIberiaPlus.setOnClickListener {
                navigateToUpgrade()
            }
        }
    }

    override fun navigateToProfile() {
        Navigator.navigateToIberiaPlusProfile(this)
        finish()
    }

    private fun navigateToUpgrade() {
        UserNavigator.navigateToRegister(this)
        finish()
    }

    /**
     * Starts the profile screen, then the composable screen on the personal detail route with
     * asResultRRSS set, so the composable screen opens on top of the profile.
     */
    override fun navigateToPersonaleInfo() {
        Navigator.navigateToIberiaPlusProfile(this)
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.UserAreaRoutes.PersonalDetailRoute)
        intent.putExtra("asResultRRSS", true)
        startActivity(intent)
        finish()
    }

    override fun initialNavigationContinue() {
        initialNavigator.navigateToNextStep(this)
    }

    /**
     * The holder label prefers mail over cardHolder and falls back to empty text; a null card
     * number also shows as empty.
     */
    override fun update(cardHolder:String?, mail:String?, cardNumber: String?) {

        binding.icon.updateDrawable(presenter.getIconType(type))

        binding.lblTitle.update(presenter.getMessageTitleType(type))
        binding.lblSubTitle.update(presenter.getMessageType(type))

        binding.containerIBNumber.setVisibility(presenter.visibilityIbPlusNumber(type))

        // The comparison is case-sensitive: "Google" shows neither logo.
        if (socialmediaType.equals("google"))
            binding.logoGoogle.setVisibility(View.VISIBLE)
        if (socialmediaType.equals("facebook"))
            binding.logoFacebook.setVisibility(View.VISIBLE)

        binding.registerCompleteHolderName.update(mail ?: cardHolder ?: "")
        binding.registerCompleteNumber.update(cardNumber ?: "")
        if (presenter.isUpgradeAvailable(type)) {
            binding.upgradeIberiaPlus.setVisibility(View.VISIBLE)
        }
        // Exactly one of the continue button or the bottom controls is shown; only the bottom
        // controls are bound to a model.
        if (presenter.getVisibilityContinueRRSS(type)) {
            binding.registerCompleteBottomControls.setVisibility(View.GONE)
            binding.buttonContinue.setVisibility(View.VISIBLE)
        } else {
            binding.buttonContinue.setVisibility(View.GONE)
            binding.registerCompleteBottomControls.bind(
                presenter.getViewModelButton1(type, typeFrom)
            )
        }
    }


    /**
     * Resolves the drawable resource id with the view's own context before setting it.
     */
    fun ImageView.updateDrawable(drawable:Int) {
        this.setImageDrawable(
            ContextCompat.getDrawable(
                this.context,
                drawable
            )
        )

    }
}
