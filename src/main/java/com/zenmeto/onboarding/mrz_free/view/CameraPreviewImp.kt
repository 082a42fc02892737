/*
 * Shows the device camera's live preview inside a supplied FrameLayout and, on a background
 * thread, hands the newest preview frame to a listener as a Bitmap about every half second. The
 * camera's preview callback only stores the latest raw frame. The fetcher thread reads that frame,
 * converts it using the preview size that configureCamera recorded, and passes it on with a
 * rotation. connect opens and configures the camera, attaches the view and starts the preview,
 * while release stops the thread and frees the camera. A later connect restarts the thread if
 * release cleared it, and the flash methods switch torch mode only when the device reports a
 * flash.
 */
package com.zenmeto.onboarding.mrz_free.view

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import java.io.ByteArrayOutputStream
import java.io.IOException

class CameraPreviewImp(
    context: Context,
    private val framePreview: FrameLayout,
    val cameraPreviewListener: CameraPreview.CameraPreviewListener
) : SurfaceView(context), SurfaceHolder.Callback, CameraPreview {

    /**
     * Checked once at construction; when false, both flash methods do nothing and the listener is
     * never notified.
     */
    private val flashAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    val isFlashAvailable: Boolean
        get() = flashAvailable

    private val surfaceHolder: SurfaceHolder
    private var camera: Camera? = null
    /**
     * Written by the camera callback and read by the fetcher thread; only the latest frame is
     * kept, so frames arriving between ticks are dropped.
     */
    @Volatile
    private var previewFrame: ByteArray? = null
    /**
     * Set by configureCamera and cleared by release; while it is null, decodeFrame returns null,
     * so a frame left over after release is not decoded.
     */
    @Volatile
    private var previewSize: Camera.Size? = null
    /**
     * Non-null while a fetcher thread is meant to be running; connect treats null as the signal to
     * start a new one.
     */
    private var frameFetcher: Thread? = null

    private val cameraPreviewCallback = Camera.PreviewCallback { bytes, _ -> previewFrame = bytes }

    init {
        surfaceHolder = holder
        surfaceHolder.addCallback(this)
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

        // The thread starts before any camera is open; until both a frame and a size exist, each
        // tick only sleeps.
        startFrameFetcher()
    }

    // Forwards the latest preview frame as a bitmap every 500 ms
    private fun startFrameFetcher() {
        val fetcher = Thread {
            // The loop ends once release interrupts it, either through this flag or through sleep
            // throwing InterruptedException.
            while (!Thread.currentThread().isInterrupted) {
                previewFrame?.let { bytes ->
                    decodeFrame(bytes)?.let { bitmap ->
                        cameraPreviewListener.onUpdatePreview(bitmap, getPreviewRotation())
                    }
                }
                try {
                    // This fixed interval caps delivery at about two bitmaps per second, whatever
                    // the camera's frame rate.
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
        frameFetcher = fetcher
        fetcher.start()
    }

    /**
     * Converts an NV21 preview frame to a Bitmap via a quality-100 JPEG, using the preview size
     * recorded when the camera was last configured. Returns null when there is no size, or on any
     * Throwable, so that tick is skipped.
     */
    private fun decodeFrame(bytes: ByteArray): Bitmap? {
        return try {
            // Read once into a local, so a concurrent release that nulls the field cannot change
            // the size partway through this conversion.
            val size = previewSize
            if (size != null) {
                val image = YuvImage(bytes, ImageFormat.NV21, size.width, size.height, null)
                val out = ByteArrayOutputStream()
                image.compressToJpeg(Rect(0, 0, size.width, size.height), 100, out)
                val imageBytes = out.toByteArray()
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    override fun connect() {
        if (frameFetcher == null) {
            startFrameFetcher()
        }
        // The camera is opened and configured before the view is attached, because surfaceCreated
        // works on the camera field.
        camera = getCameraInstance()
        configureCamera()
        // This check avoids adding the same view twice when connect runs again after release.
        if (framePreview != parent) {
            framePreview.addView(this)
        }
        // If the surface already exists, as on a reconnect, its creation callback will not fire
        // again, so it is invoked directly to install the frame callback and display. Otherwise
        // the preview starts now, and surfaceCreated later attaches the display.
        if (surfaceHolder.surface.isValid) {
            surfaceCreated(surfaceHolder)
        } else {
            camera?.startPreview()
        }
    }

    override fun release() {
        frameFetcher?.interrupt()
        frameFetcher = null
        camera?.release()
        camera = null
        // Clearing the size makes any tick still in flight skip decoding.
        previewSize = null
    }

    override fun turnFlashLigthOn() {
        if (flashAvailable) {
            camera?.let {
                // The whole parameter set is read, edited and written back; nothing happens when
                // no camera is open.
                val parameters = it.parameters
                parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                it.parameters = parameters
                cameraPreviewListener.onFlashLigthOn()
            }
        }
    }

    override fun turnFlashLigthOff() {
        if (flashAvailable) {
            camera?.let {
                val parameters = it.parameters
                parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                it.parameters = parameters
                cameraPreviewListener.onFlashLigthOff()
            }
        }
    }

    /**
     * Opens the default camera and returns null on failure, which turns every later camera call
     * here into a no-op.
     */
    private fun getCameraInstance(): Camera? = try {
        Camera.open()
    } catch (e: Exception) {
        null
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The preview is stopped so that orientation, focus and size can be reapplied for the new
        // surface before it restarts.
        camera?.stopPreview()
        configureCamera()
        camera?.let {
            try {
                it.setPreviewDisplay(holder)
                it.startPreview()
            } catch (e: IOException) {
                Log.d(TAG, "Error setting camera preview: " + e.message)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    override fun surfaceCreated(holder: SurfaceHolder) {
        configureCamera()
        camera?.let {
            try {
                it.setPreviewCallback(cameraPreviewCallback)
                it.setPreviewDisplay(holder)
                it.startPreview()
            } catch (e: IOException) {
                Log.d(TAG, "Error setting camera preview: " + e.message)
            }
        }
    }

    private fun getPreviewRotation(): Float {
        val orientation = context.resources.configuration.orientation
        // Portrait gives 90 and anything else gives 0. The same value sets the display orientation
        // and travels with each bitmap.
        return if (orientation == Configuration.ORIENTATION_PORTRAIT) 90f else 0f
    }

    private fun configureCamera() {
        camera?.let {
            val cameraParameters = it.parameters
            it.setDisplayOrientation(getPreviewRotation().toInt())
            cameraParameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            it.parameters = cameraParameters
            // This records the size that decodeFrame uses to interpret NV21 frames.
            previewSize = cameraParameters?.previewSize
        }
    }

    companion object {
        private const val TAG = "CameraPreviewImp"
    }

}
