/*
 * Runs the free MRZ capture screen. It draws an overlay guide frame sized to the document type,
 * builds the presenter around the preview views, and ties the camera to the activity lifecycle.
 * onResume checks the camera permission, requests it if missing, resumes the presenter and
 * connects the camera only when permission is held. onPause pauses the presenter and releases the
 * camera under the same flag. The presenter calls back to switch the flash icon and to report the
 * permission result, and a rejection is logged as an event and shown as an error.
 */
package com.zenmeto.sdk.mrz_free.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenmeto.R
import com.zenmeto.mrzfree.presenter.MrzReaderFreePresenter
import com.zenmeto.onboarding.mrz_free.presenter.MrzReaderFreePresenterImpl
import com.zenmeto.sdk.BaseActivity2
import com.zenmeto.sdk.bam.entity.enums.ObEvents
import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes
import com.zenmeto.sdk.commons.entity.ObErrorCode
import com.zenmeto.sdk.model.Session


class MrzReaderFreeActivity : BaseActivity2(), MrzReaderFreePresenter.MrzReaderFreeView {

    lateinit var presenter: MrzReaderFreePresenter
    /**
     * Recomputed on every onResume; onPause reads it so the camera is released only when connect
     * could have run.
     */
    private var cameraPermissionGranted: Boolean = true
    lateinit var displayMetrics: DisplayMetrics
    /**
     * These getters look the view up on every access instead of caching it.
     */
    private val view_mrz_overlay get() = findViewById<OverlayMRZCapturerView>(R.id.view_mrz_overlay)
    private val tvPreviewImage get() = findViewById<android.view.TextureView>(R.id.tvPreviewImage)
    private val flPreviewCamera get() = findViewById<android.widget.FrameLayout>(R.id.flPreviewCamera)
    private val iv_flash get() = findViewById<android.widget.ImageView>(R.id.iv_flash)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mrz_reader_free_activity)

        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Posted so that it runs after layout, when the overlay's width and height are measured;
        // the guide is sized to the overlay's own bounds.
        view_mrz_overlay.post {
            val width = view_mrz_overlay.width
            val height = view_mrz_overlay.height
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view_mrz_overlay.setGuideColor(getColor(R.color.colorDetectionNormal))
            } else {
                view_mrz_overlay.setGuideColor(ContextCompat.getColor(this, R.color.colorDetectionNormal))
            }

            val mrzType = Session.get().mrzType
            view_mrz_overlay.setMrzType(mrzType)
            view_mrz_overlay.setCameraPreviewRect(Rect(0, 0, width, height))
            // TD1 uses ratio 1.586 and every other type uses 1.420454, with rotation 90.
            view_mrz_overlay.setGuideAndRotation(
                getGuideFrame(
                    width, height, if (mrzType == MRZTypes.TD1) 1.586f else 1.420454f
                ), 90
            )
        }
        // The presenter is created before the posted guide setup has run, with displayMetrics
        // already filled.
        presenter = MrzReaderFreePresenterImpl(
            this, this, displayMetrics, this,
            tvPreviewImage, flPreviewCamera, view_mrz_overlay
        )
        iv_flash.setOnClickListener {
            presenter.toggleFlash()
        }
    }

    override fun onResume() {
        super.onResume()

        // Below API M the camera permission needs no runtime check, so it counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                cameraPermissionGranted = false
                // While the request is pending, the flag stays false, so this resume does not
                // connect the camera.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    2001
                )
            } else {
                cameraPermissionGranted = true
            }
        } else {
            cameraPermissionGranted = true
        }

        // resume runs whatever the permission state is; only the camera connection is gated.
        presenter.resume()
        startPresenterIfPermitted()
    }

    private fun startPresenterIfPermitted() {
        if (cameraPermissionGranted) {
            presenter.connectCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
        if (cameraPermissionGranted) {
            presenter.releaseCamera()
        }
    }

    /**
     * Fits a rectangle of the given ratio, centred in the preview with 3% margins. In landscape it
     * is first limited by height: for 1000x600 at 1.586, marginY is 18, height 564 and width
     * 894.5, which fits, so the result is (52,18,947,582). If the width overflows, the
     * width-limited fit is used. In portrait the width sets the size: for 1080x1920 the result is
     * (32,639,1047,1280).
     */
    fun getGuideFrame(previewWidth: Int, previewHeight: Int, documentAspectRatio: Float): Rect {
        val rect = Rect()
        // The values 4 and 1 serve only as a local marker for landscape versus any other
        // orientation.
        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 1
        if (orientation == 4) {
            var marginY: Float = previewHeight * 0.03f
            var guideHeight: Float = previewHeight - 2 * marginY
            var guideWidth: Float = guideHeight * documentAspectRatio
            val marginX: Float
            if (guideWidth > previewWidth) {
                marginX = previewWidth * 0.03f
                guideWidth = previewWidth - 2 * marginX
                guideHeight = guideWidth / documentAspectRatio
                marginY = (previewHeight - guideHeight) / 2
            } else {
                marginX = (previewWidth - guideWidth) / 2
            }
            rect.left = marginX.toInt()
            rect.top = marginY.toInt()
            rect.right = (marginX + guideWidth).toInt()
            rect.bottom = (marginY + guideHeight).toInt()
        } else {
            val marginX: Float = previewWidth * 0.03f
            val guideWidth: Float = previewWidth - 2 * marginX
            val guideHeight: Float = guideWidth / documentAspectRatio
            val marginY = (previewHeight - guideHeight) / 2
            rect.left = marginX.toInt()
            rect.top = marginY.toInt()
            rect.right = (marginX + guideWidth).toInt()
            rect.bottom = (marginY + guideHeight).toInt()
        }
        return rect
    }

    override fun onFlashButtonEnabled() {
        iv_flash.setImageResource(R.drawable.ic_flash_on)
    }

    override fun onFlashButtonDisabled() {
        iv_flash.setImageResource(R.drawable.ic_flash_off)
    }

    override fun onRequestCamera(resultCode: Int) {
        // On success this goes through the same flag, so the camera connects only if onResume has
        // already recorded the grant.
        if (resultCode == Activity.RESULT_OK) {
            startPresenterIfPermitted()
        } else {
            // A rejection is recorded as a permission event first and then reported as the
            // camera-permission error.
            eventManager.addEvent(
                ObEvents.REJECT_PERMISSIONS,
                "El usuario ha rechazado los permisos de cámara"
            )
            showError(ObErrorCode.CAMERA_PERMISSION_REJECTED.value())
        }
    }
}
