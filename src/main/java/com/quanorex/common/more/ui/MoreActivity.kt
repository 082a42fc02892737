/*
 * Hosts the More screen: a menu list rendered from a MoreViewModel, a legal link, a version label
 * and a highlight tile whose icon flips. The injected MorePresenter is attached in onCreate and
 * drives the screen through MoreViewController, so clicks go to the presenter, which answers by
 * calling one of the navigation methods here. A preference flag gates the flip until the highlight
 * is tapped, after which onResume pins the icon to its front face.
 */
package com.quanorex.common.more.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.navigation.AppNavigator
import com.quanorex.android.common.utils.EncodingUtils
import com.quanorex.android.databinding.ActivityMoreBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.more.logic.MorePresenter
import com.quanorex.common.more.logic.viewModels.MoreItemViewModel
import com.quanorex.common.more.logic.viewModels.MoreViewModel
import com.quanorex.common.more.ui.views.MoreItemView
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.entities.Flow
import com.quanorex.core.models.UserInfo
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.dravino.launchkit.DraviNoLaunchHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class MoreActivity : Hilt_MoreActivity(), MoreViewController {

    private lateinit var binding: ActivityMoreBinding

    @Inject
    lateinit var encodingUtils: EncodingUtils

    @Inject
    lateinit var navigator: AppNavigator

    // Renamed getter so it does not clash with the base getPresenter()
    @get:JvmName("getPresenter_2")
    @Inject
    lateinit var presenter: MorePresenter

    @Inject
    lateinit var userStorageService: UserStorageService

    /**
     * A missing key reads as true, so the animation runs until launchHighlight stores false.
     */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("Preferences_Iberia", Context.MODE_PRIVATE)
    }

    /**
     * False means the plain icon faces the user, true the new one; flipped right after each
     * animation starts.
     */
    private var isBackShown = false

    /**
     * Loaded once and reused, so each flip only retargets the same two sets.
     */
    private val animationFlipOut: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_out) as AnimatorSet
    }
    private val animationFlipIn: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_in) as AnimatorSet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent -> ActivityMoreBinding.inflate(layoutInflater, parent, true) }
        setTitle(R.string.title_more)
        showToolbarSeparator(false)
        // Attaching hands this controller to the presenter, which calls update and the navigation
        // methods in return.
        presenter.onAttach(this)
        binding.moreHighlightContainer.setOnClickListener {
            launchHighlight()
        }
        // Only the first flip is scheduled here; flipHighlightIcon schedules the second itself.
        runAfter({ flipHighlightIcon() }, 1500)
    }

    override fun update(moreViewModel: MoreViewModel) {
        // Every row forwards its clicked item type to the presenter, which picks the navigation
        // method.
        binding.moreList.setList(moreViewModel.moreItemList) { ->
            MoreItemView(this).apply {
                onItemClick {
                    presenter.onMoreItemClick(it)
                }
            }
        }

        binding.moreLegal.setOnClickListener {
            presenter.onMoreItemClick(MoreItemViewModel.ItemType.LEGAL)
        }

        binding.version.text = "14.28.0 \u00b7 Build: 426"
    }

    /**
     * Trace: the first call, with isBackShown false, flips in moreHighlightIconNew and flips out
     * moreHighlightIcon, then sets isBackShown true. When that flip ends, the listener sees true
     * and schedules a second call after 3000. That call flips back and sets it false, so its end
     * schedules nothing and the plain icon stays shown.
     */
    private fun flipHighlightIcon() {
        if (prefs.getBoolean(MORE_NEW_ANIMATON, true)) {
            animationFlipIn.setTarget(
                if (isBackShown) binding.moreHighlightIcon
                else binding.moreHighlightIconNew
            )
            animationFlipOut.setTarget(
                if (isBackShown) binding.moreHighlightIconNew
                else binding.moreHighlightIcon
            )
            // By the time this end callback runs, isBackShown has already been toggled, because
            // start returns before the animation finishes.
            animationFlipIn.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isBackShown) {
                        runAfter({ flipHighlightIcon() }, 3000)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animationFlipIn.start()
            animationFlipOut.start()
            isBackShown = !isBackShown
        }
    }

    override fun navigateToBoardingPasses() {
        startActivity(Intent(this, BoardingPassListActivity::class.java))
    }

    override fun navigateToLegal() {
        IberiaWebActivityStarter.start(this, getString(R.string.url_private_policy))
    }

    override fun openHotelsWebsite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.booking.com/index.html?aid=AFFILIATE_ID&label=apptravel-link-AFFILIATE_ID-click")
            )
        )
    }

    override fun openCarsWebsite() {
        IberiaWebActivityStarter.start(this, getString(R.string.url_rent_a_car))
    }

    override fun openChatbot(url: String) {
        IberiaWebActivityStarter.start(this, url)
    }

    override fun navigateToVouchers() {
        // Passes the voucher route under the startIn extra as the starting route of the composable
        // screen.
        startActivity(Intent(this, IberiaComposableActivity::class.java).also {
            it.putExtra(EXTRA_STARTING_ROUTE, VOUCHER_ROUTE)
        })
    }

    override fun launchHighlight() {
        // With the flag false, any pending flip does nothing and onResume resets the icon.
        prefs.edit().putBoolean(MORE_NEW_ANIMATON, false).apply()
        presenter.onMoreItemClick(MoreItemViewModel.ItemType.VOUCHER)
    }

    /**
     * Returns null for an anonymous user, which the options menu passes on to setLoggedUserInfo.
     */
    override fun getLoggedUserInfo(): UserInfo? {
        return if (userStorageService.isUserLogged()) {
            userStorageService.getUserInfo()
        } else null
    }

    override fun navigateToBagOnBoard() {
        IberiaWebActivityStarter.start(this, getString(R.string.url_bob))
    }

    override fun navigateToSmartVel(language: String) {
        openExternalUri("https://iberia.cst.smartvel.com/?lang=$language")
    }

    override fun launchDravino(token: String) {
        // The helper is built with a key decoded from a Base64 constant and opened with the
        // caller's token.
        DraviNoLaunchHelper(encodingUtils.decodeBase64("NjA3ODdkMDFkMDg0NDRkZTgzZjFjODljYjQzYTlmNGI="))
            .launchDraviNoWithGiftAccess(this, token)
    }

    override fun onLoginButtonClicked(): Boolean {

        // Routing happens only when the base handler returns true: the profile for a logged user,
        // login otherwise. The click counts as consumed in every case.
        if (super.onLoginButtonClicked()) {
            if (userStorageService.isUserLogged()) {
                navigateToIberiaPlusProfile()
            } else {
                navigateToLogin(Flow.USER, 0)
            }
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        setLoggedUserInfo(menu, getLoggedUserInfo(), true)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Once the highlight has been opened, leave the icon on its front face
        if (!prefs.getBoolean(MORE_NEW_ANIMATON, true)) {
            // Resetting rotation and alpha undoes any mid-flip state, and hiding the new icon
            // keeps only the front face visible.
            binding.moreHighlightIcon.clearAnimation()
            binding.moreHighlightIconNew.clearAnimation()
            binding.moreHighlightIcon.rotationY = 0f
            binding.moreHighlightIcon.alpha = 1f
            binding.moreHighlightIconNew.visibility = View.GONE

        }
    }

    /**
     * Back goes to the booking search screen through transitionToActivity instead of the default
     * finish.
     */
    override fun onBackPressed() {
        transitionToActivity(BookingSearchActivity::class.java)
    }

    /**
     * Hands the injected presenter to the base class.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    companion object {
        private const val VOUCHER_ROUTE = "voucher"
        private const val EXTRA_STARTING_ROUTE = "startIn"
        /**
         * Preference key for the flip flag; changing the string would ignore values already
         * stored.
         */
        private const val MORE_NEW_ANIMATON = "MORE_NEW_ANIMATON"
    }
}
