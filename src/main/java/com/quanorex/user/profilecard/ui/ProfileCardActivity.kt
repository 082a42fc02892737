/*
 * Shows the loyalty card as a two-faced view that flips between front and back, with a QR code
 * that can be enlarged and a passbook action. onCreate inflates the binding, attaches the
 * presenter and wires the listeners. The presenter then pushes a ProfileCardViewModel through
 * update and can hand a downloaded file to openPassbookInExternalApp. isBackShown decides which
 * face each tap acts on, and the big QR view's visibility decides whether a QR tap enlarges or
 * shrinks it.
 */
package com.quanorex.user.profilecard.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityProfileCardBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.profilecard.logic.ProfileCardPresenter
import com.quanorex.user.profilecard.logic.viewmodel.ProfileCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class ProfileCardActivity : Hilt_ProfileCardActivity(), ProfileCardViewController {

    companion object {
        /**
         * Multiplied by the screen density in changeCameraDistance.
         */
        private const val SCALE = 8000f
    }

    @Inject
    lateinit var presenter: ProfileCardPresenter

    private lateinit var binding: ActivityProfileCardBinding

    /**
     * Loaded on the first flip and reused afterwards. flipCard re-targets both animator sets on
     * every flip.
     */
    private val animationFlipOut: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_out) as AnimatorSet
    }

    private val animationFlipIn: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_in) as AnimatorSet
    }

    /**
     * flipCard toggles this right after starting the animators, not when they end.
     */
    private var isBackShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityProfileCardBinding.inflate(layoutInflater, it, true) }
        setTitle(R.string.label_ibplus_card)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        // The binding is assigned before this call because update writes to its views.
        presenter.onAttach(this)
        changeCameraDistance()
        setListeners()
    }

    /**
     * Each face reacts only while it is the one shown, so taps on views of the hidden face do
     * nothing. Sharing the passbook is possible only from the front.
     */
    private fun setListeners() {
        binding.profileCardFrontInfo.setOnClickListener {
            if (!isBackShown) {
                flipCard()
            }
        }
        binding.profileCardBackText.setOnClickListener {
            if (isBackShown) {
                flipCard()
            }
        }
        binding.profileCardBackContainer.setOnClickListener {
            if (isBackShown) {
                flipCard()
            }
        }
        binding.profileCardFrontPassbook.setOnClickListener {
            if (!isBackShown) {
                presenter.sharePassbook()
            }
        }
        binding.profileCardFrontQR.setOnClickListener {
            showBigQR()
        }
        binding.profileCardQRBig.setOnClickListener {
            hideBigQR()
        }
    }

    /**
     * Does nothing unless the big QR is visible. The views swap visibility only when the fade
     * ends, so the big code stays on screen while it fades out and the small one fades in.
     */
    private fun hideBigQR() {
        if (binding.profileCardQRBig.visibility == VISIBLE) {
            val outAnimation = AlphaAnimation(1f, 0f).apply {
                duration = 200
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.profileCardQRBig.visibility = GONE
                            binding.profileCardFrontQR.visibility = VISIBLE
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }
                    }
                )
            }
            val inAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 200
            }
            binding.profileCardQRBig.startAnimation(outAnimation)
            binding.profileCardFrontQR.startAnimation(inAnimation)
        }
    }

    /**
     * If the back is showing, a tap only flips the card to the front, and a second tap is needed
     * to enlarge the QR. Here outAnimation fades the big code in and inAnimation fades the small
     * one out. The swap runs at animation start so the big code is visible while it fades in.
     */
    private fun showBigQR() {
        if (binding.profileCardQRBig.visibility == GONE) {
            if (isBackShown) {
                flipCard()
            } else {
                val outAnimation = AlphaAnimation(0f, 1f).apply {
                    duration = 200
                    setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                            }

                            override fun onAnimationStart(animation: Animation?) {
                                binding.profileCardQRBig.visibility = VISIBLE
                                binding.profileCardFrontQR.visibility = GONE
                            }
                        }
                    )
                }
                val inAnimation = AlphaAnimation(1f, 0f).apply {
                    duration = 200
                }
                binding.profileCardQRBig.startAnimation(outAnimation)
                binding.profileCardFrontQR.startAnimation(inAnimation)
            }
        }
    }

    /**
     * Both targets are chosen from isBackShown before it is toggled. For example, with the front
     * shown, the front container rotates out, the back rotates in, and isBackShown becomes true.
     */
    private fun flipCard() {
        animationFlipOut.setTarget(
            if (isBackShown) {
                binding.profileCardBackContainer
            } else {
                binding.profileCardFrontContainer
            }
        )
        animationFlipIn.setTarget(
            if (isBackShown) {
                binding.profileCardFrontContainer
            } else {
                binding.profileCardBackContainer
            }
        )
        animationFlipOut.start()
        animationFlipIn.start()
        isBackShown = !isBackShown
    }

    /**
     * Both faces share one background. The expiry row is only ever made visible here. The passbook
     * area has three states. While downloading, the spinner shows and the button is left
     * untouched. When available, the spinner gives way to the button. Otherwise both are hidden.
     * One bitmap feeds both QR views.
     */
    override fun update(viewModel: ProfileCardViewModel) {
        binding.profileCardFrontPassbookLoading.indeterminateDrawable
            .setColorFilter(
                ContextCompat.getColor(this, R.color.iberia_white),
                PorterDuff.Mode.SRC_IN
            )
        binding.profileCardFrontContainer.setBackgroundResource(viewModel.backgroundResource)
        binding.profileCardBackContainer.setBackgroundResource(viewModel.backgroundResource)
        binding.profileCardBackText.update(viewModel.backInfo)
        binding.profileCardFrontCategory.update(viewModel.category)
        binding.profileCardFrontNumber.update(viewModel.number)
        binding.profileCardFrontOneWorld.setImageResource(viewModel.oneWorldIcon)
        binding.profileCardFrontName.update(viewModel.name)
        binding.profileCardFrontSince.update(viewModel.memberSince)
        if (viewModel.validUntil != null) {
            binding.profileCardFrontExpireContainer.visibility = VISIBLE
            binding.profileCardFrontExpire.update(viewModel.validUntil)
        }
        if (viewModel.isDownloadingPassbook) {
            binding.profileCardFrontPassbookLoading.visibility = VISIBLE
        } else if (viewModel.isPassbookAvailable) {
            binding.profileCardFrontPassbookLoading.visibility = GONE
            binding.profileCardFrontPassbook.visibility = VISIBLE
        } else {
            binding.profileCardFrontPassbookLoading.visibility = GONE
            binding.profileCardFrontPassbook.visibility = GONE
        }
        binding.profileCardFrontQR.setImageBitmap(viewModel.QRBitmap)
        binding.profileCardQRBig.setImageBitmap(viewModel.QRBitmap)
    }

    /**
     * At density 2.0 the distance is 16000. A large camera distance keeps the containers from
     * being distorted or clipped by perspective while they rotate.
     */
    private fun changeCameraDistance() {
        resources.displayMetrics.let { metrics ->
            val distance = SCALE * metrics.density
            binding.profileCardFrontContainer.cameraDistance = distance
            binding.profileCardBackContainer.cameraDistance = distance
        }
    }

    /**
     * The URI comes from the FileProvider whose authority is the package name followed by
     * ".fileprovider". The intent is turned into ACTION_VIEW with the pkpass MIME type and a read
     * grant, so the receiving app can open the URI. If no app handles it, an error message is
     * shown.
     */
    override fun openPassbookInExternalApp(passbookFile: File) {
        try {
            val fileUri =
                FileProvider.getUriForFile(this, "$packageName.fileprovider", passbookFile)
            val pkPassIntent = ShareCompat.IntentBuilder.from(this)
                .setStream(fileUri)
                .setType("application/vnd.apple.pkpass")
                .intent
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, "application/vnd.apple.pkpass")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(pkPassIntent)
        } catch (noActivityException: ActivityNotFoundException) {
            showError(R.string.alert_ibplus_passbook_no_app)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Only the home item finishes the activity, yet every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Back always finishes the activity directly instead of using the default behaviour.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Gives the base activity access to the injected presenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
