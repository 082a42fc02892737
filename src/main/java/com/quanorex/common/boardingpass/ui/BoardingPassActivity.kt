/*
 * Shows one boarding pass, chosen by the required id argument, as a two-sided card filled in
 * through update. The injected presenter is attached in onCreate and then given the id. Taps on
 * the front flip the card to the back, and taps anywhere on the back flip it forward; two shared
 * animator sets do the flip, and their listener swaps which face is visible and toggles
 * isBackShown. Tapping the small QR code fades in an enlarged copy, and tapping the enlarged copy
 * fades it back out. In SCREEN_CAPTURE_MODE the activity also renders the whole scroll content
 * into a PNG in the external cache and opens a share chooser for it.
 */
package com.quanorex.common.boardingpass.ui

import activitystarter.Arg
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBoardingPassBinding
import com.quanorex.common.boardingpass.logic.BoardingPassPresenter
import com.quanorex.common.boardingpass.logic.viewmodel.BoardingPassViewModel
import com.quanorex.common.boardingpass.logic.viewmodel.WeatherDayViewModel
import com.quanorex.common.boardingpass.ui.view.WeatherDayItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.CollectionView
import com.quanorex.core.ui.views.collection.CustomTextFieldItemView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.utils.ItemViewFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Boarding pass activity: shows the boarding pass card, flips it to show extra info
 * and, in screen capture mode, shares a screenshot of it.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BoardingPassActivity : Hilt_BoardingPassActivity(), BoardingPassViewController {

    /**
     * Assigned in onCreate before any listener, animation or update can run; every other method
     * reads views through it.
     */
    private lateinit var binding: ActivityBoardingPassBinding

    @Inject
    lateinit var presenter: BoardingPassPresenter

    /**
     * Loaded once, on the first flip, and reused by every flip after that; flipCard retargets both
     * sets each time.
     */
    private val animationFlipOut: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_out) as AnimatorSet
    }
    private val animationFlipIn: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(this, R.animator.card_flip_in) as AnimatorSet
    }

    /**
     * True while the back face is the one fully shown. It changes only when the flip-out animation
     * ends, not when a flip starts.
     */
    private var isBackShown = false
    /**
     * Toggled as soon as a QR fade starts, so a second tap cannot start the same fade again.
     */
    private var isBigQrShown = false

    /**
     * Required launch argument; onCreate passes it to the presenter.
     */
    @Arg(optional = false)
    var id = -1

    /**
     * Only SCREEN_CAPTURE_MODE changes behaviour; any other value just shows the pass.
     */
    @Arg(optional = true)
    var mode = ""

    val DEFAULT_MODE = ""
    val SCREEN_CAPTURE_MODE = "SCREEN_CAPTURE_MODE"


// region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An unmodified builder builds a VM policy with no checks enabled, so any StrictMode VM
        // detections set earlier in the process are cleared.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        binding = setupBinding {
            ActivityBoardingPassBinding.inflate(layoutInflater, it, true)
        }

        setTitle(R.string.title_boarding_card)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // The presenter is attached to this view controller before it receives the id.
        presenter.onAttach(this)
        presenter.setBoardingPassId(id)
        changeCameraDistance()
        setListeners()
        if (mode == SCREEN_CAPTURE_MODE){
            // Runs on the main thread 200 ms after onCreate returns, so the views can be laid out
            // before their size is read for the capture.
            Handler().postDelayed({
                makeScreenshotAndShare()
            },200)
        }
    }

    private fun makeScreenshotAndShare(): Any {

        // Sized from the scroll view's first child, so the image covers the full scrollable
        // content. For example, content 1080 wide by 3200 tall gives a 1080x3200 bitmap, even if
        // only part of it is on screen.
        val bitmap = getBitmapFromView(binding.svGeneral, binding.svGeneral.getChildAt(0).height,binding.svGeneral.getChildAt(0).width)
        return try {

            // The name joins the prefix, a space and the current millis, for example "boardingPass
            // 1712345678901.png", so repeated shares write separate files.
            val screen = File(externalCacheDir, ("boardingPass "+System.currentTimeMillis()).toString() + ".png")
            val fileOutputStream = FileOutputStream(screen)
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap?.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            // The file is made readable by its owner only. The receiving app reads it through the
            // FileProvider's content URI, with the read grant below.
            screen.setReadable(true, true)

            val share = Intent(Intent.ACTION_SEND)
            // FLAG_GRANT_READ_URI_PERMISSION lets the app that receives the intent open the
            // content URI.
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority must match a FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException when the file lies outside the provider's configured
            // paths, and the catch below handles that.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", screen));
            share.type = "image/png"
            startActivity(Intent.createChooser(share, this.getString(R.string.label_share)))

        } catch (e: java.lang.Exception) {
            // On any failure the error is only logged and no chooser appears.
            Log.e("Error al compartir", e.message ?: "")
        }

    }

    /**
     * A zero width or height makes createBitmap throw IllegalArgumentException.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap? {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        // The view's own background is painted first if it has one; otherwise a white fill keeps
        // transparent areas from turning black in the PNG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    private fun setListeners() {
        // The front flips only while the front is showing, and every back-side target flips only
        // while the back is showing. This way a tap on whichever face is visible always turns the
        // card toward the other face.
        binding.boardingPassCardInfo.setOnClickListener {
            if (!isBackShown)
                flipCard()
        }

        binding.boardingPassCardBackContainer.setOnClickListener {
            if (isBackShown)
                flipCard()
        }

        binding.boardingPassCardExtraInfoContainer.setOnClickListener {
            if (isBackShown)
                flipCard()
        }

        binding.boardingPassCardExtraInfoList.setOnItemClickListener {
            if (isBackShown)
                flipCard()
        }

        binding.boardingPassCardWeatherList.setOnElementClicked { _, _ ->
            if (isBackShown)
                flipCard()
        }

        // The small and big QR views each trigger the opposite fade. The guards inside showBigQR
        // and hideBigQR ignore taps that would repeat the current state.
        binding.boardingPassCardQR.setOnClickListener {
            showBigQR()
        }

        binding.boardingPassCardQRBig.setOnClickListener {
            hideBigQR()
        }
    }

// endregion

// region INTERFACE

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Most fields come as a hint and value pair: the hint goes to the header label and the value
     * to the content label.
     */
    override fun update(model: BoardingPassViewModel) {
        binding.boardingPassCardFlightNumberHeader.update(model.flightNumber.hint)
        binding.boardingPassCardFlightNumber.update(model.flightNumber.value)
        binding.boardingPassCardImageFlightCompany.setImageResource(model.companyIcon)
        binding.boardingPassCardMarketing.update(model.marketing)

        binding.boardingPassCardFlightDateHeader.update(model.date.hint)
        binding.boardingPassCardFlightDate.update(model.date.value)

        binding.boardingPassCardFlightOriginName.update(model.origin.hint)
        binding.boardingPassCardFlightOriginCode.update(model.origin.value)
        binding.boardingPassCardFlightDestinationName.update(model.destination.hint)
        binding.boardingPassCardFlightDestinationCode.update(model.destination.value)
        binding.boardingPassCardLabelDepartureTime.update(model.departureTime)
        binding.boardingPassCardLabelArrivalTime.update(model.arrivalTime)

        binding.boardingPassCardFlightGateHeader.update(model.gate.hint)
        binding.boardingPassCardFlightGate.update(model.gate.value)
        binding.boardingPassCardFlightBoardingTimeHeader.update(model.boardingTime.hint)
        binding.boardingPassCardFlightBoardingTime.update(model.boardingTime.value)
        binding.boardingPassCardFlightClosingTimeHeader.update(model.closingTime.hint)
        binding.boardingPassCardFlightClosingTime.update(model.closingTime.value)
        binding.boardingPassCardPassengerFreqFlyerHeader.update(model.freqFlyer.hint)
        binding.boardingPassCardPassengerFreqFlyer.update(model.freqFlyer.value)

        binding.boardingPassCardFlightGroupHeader.update(model.group.hint)
        binding.boardingPassCardFlightGroup.update(model.group.value)
        binding.boardingPassCardFlightFareHeader.update(model.fare.hint)
        binding.boardingPassCardFlightFare.update(model.fare.value)
        binding.boardingPassCardPassengerNameHeader.update(model.name.hint)
        binding.boardingPassCardPassengerName.update(model.name.value)
        // The seat labels take their text directly instead of going through update.
        binding.boardingPassCardPassengerSeatHeader.text = model.seat.hint
        binding.boardingPassCardPassengerSeat.text = model.seat.value
        binding.boardingPassCardLabelBoardingNumber.update(model.boardingNumber)

        // The extra-services block stays visible if at least one of fast track or VIP is set, and
        // each of those badges is toggled on its own.
        binding.boardingPassCardExtraServices.visibility = if (model.hasFastTrack || model.hasVip) View.VISIBLE else View.GONE
        binding.boardingPassCardFastTrack.visibility = if (model.hasFastTrack) View.VISIBLE else View.GONE
        binding.boardingPassCardVipLounge.visibility = if (model.hasVip) View.VISIBLE else View.GONE

        // When the byte array is non-empty it is decoded once into a drawable that the small and
        // the big QR views share. When it is empty, only the small QR view is hidden.
        if (model.qr.isNotEmpty()) {
            val drawable = BitmapDrawable(
                resources, BitmapFactory.decodeByteArray(
                    model.qr,
                    0,
                    model.qr.size
                )
            )
            binding.boardingPassCardQR.setImageDrawable(drawable)
            binding.boardingPassCardQRBig.setImageDrawable(drawable)
        } else
            binding.boardingPassCardQR.visibility = View.GONE

        (binding.boardingPassCardExtraInfoList as SimpleCollectionView<CustomTextFieldItemView, TextFieldViewModel>)
            .setListWithDividers(model.extraInfo) { CustomTextFieldItemView(this) }

        val weatherList = binding.boardingPassCardWeatherList as CollectionView<WeatherDayViewModel>
        // The weather section appears only when both its header and its list are present;
        // otherwise the header and the list are both hidden.
        if (model.weatherHeader != null && model.weatherInfo != null) {
            binding.boardingPassCardWeatherHeader.update(model.weatherHeader)
            weatherList.orientation = LinearLayout.HORIZONTAL
            weatherList.setList(model.weatherInfo, ItemViewFactory<WeatherDayViewModel, WeatherDayItemView> {
                // The factory asserts that it is never handed a null model.
                WeatherDayItemView(this, it!!)
            })
        } else {
            binding.boardingPassCardWeatherHeader.visibility = View.GONE
            weatherList.visibility = View.GONE
        }
    }

// endregion

// region HELPER

    private fun flipCard() {
        // Flip-out always targets the face now shown and flip-in the other face, chosen from
        // isBackShown before the flip.
        animationFlipOut.setTarget(if (isBackShown) binding.boardingPassCardBackContainer else binding.boardingPassCardFrontContainer)
        animationFlipIn.setTarget(if (isBackShown) binding.boardingPassCardFrontContainer else binding.boardingPassCardBackContainer)

        // Both sets are reused on every flip, so old listeners are removed first. Otherwise each
        // stale listener would also toggle isBackShown when the animation ends.
        animationFlipOut.removeAllListeners()
        animationFlipIn.removeAllListeners()
        animationFlipOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // The incoming face becomes visible as the flip starts, so it can rotate into view.
            override fun onAnimationStart(animation: Animator) {
                if (isBackShown)
                    binding.boardingPassCardFrontContainer.visibility = View.VISIBLE
                else
                    binding.boardingPassCardBackContainer.visibility = View.VISIBLE
            }

            // The outgoing face is hidden only after its rotation ends, and then isBackShown is
            // flipped.
            override fun onAnimationEnd(animation: Animator) {
                if (isBackShown)
                    binding.boardingPassCardBackContainer.visibility = View.INVISIBLE
                else
                    binding.boardingPassCardFrontContainer.visibility = View.INVISIBLE
                isBackShown = !isBackShown
            }

            override fun onAnimationCancel(animation: Animator) {}
        })

        // The two sets start together, so the rotation out and the rotation in overlap in time.
        animationFlipOut.start()
        animationFlipIn.start()
    }

    private fun hideBigQR() {
        if (isBigQrShown) {
            val animation1 = AlphaAnimation(1f, 0f)
            animation1.duration = 200
            val animation2 = AlphaAnimation(0f, 1f)
            animation2.duration = 200

            animation1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
                // Visibility swaps only when the 200 ms fade-out of the big QR finishes, so the
                // big image stays visible while it fades.
                override fun onAnimationEnd(animation: Animation) {
                    binding.boardingPassCardQRBig.visibility = View.GONE
                    binding.boardingPassCardQR.visibility = View.VISIBLE
                }
            })

            binding.boardingPassCardQRBig.startAnimation(animation1)
            binding.boardingPassCardQR.startAnimation(animation2)

            isBigQrShown = !isBigQrShown
        }
    }

    private fun showBigQR() {
        if (!isBigQrShown) {
            val animation1 = AlphaAnimation(0f, 1f)
            animation1.duration = 200
            val animation2 = AlphaAnimation(1f, 0f)
            animation2.duration = 200

            animation1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                // The big QR is made visible as soon as its fade-in starts, while the small one
                // fades out over the same 200 ms.
                override fun onAnimationStart(animation: Animation) {
                    binding.boardingPassCardQRBig.visibility = View.VISIBLE
                    binding.boardingPassCardQR.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animation) {}
            })

            binding.boardingPassCardQRBig.startAnimation(animation1)
            binding.boardingPassCardQR.startAnimation(animation2)

            isBigQrShown = !isBigQrShown
        }
    }

    private fun changeCameraDistance() {
        // A magic coefficient add to default camera distance to see better flip animation
        val distance = 8000
        // The camera distance is in pixels, so the value is scaled by density. For example, a
        // density of 2.0 gives 16000 and a density of 3.0 gives 24000.
        val scale = resources.displayMetrics.density * distance
        binding.boardingPassCardFrontContainer.cameraDistance = scale
        binding.boardingPassCardBackContainer.cameraDistance = scale
    }

// endregion

// region OPTIONS MENU

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // No items are inflated here; returning true still has the menu displayed.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The toolbar home (back) icon closes the activity; other items go to the superclass.
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

// endregion
}
