/*
 * Runs a Camera2 preview into a TextureView and hands periodic frame snapshots to a listener. The
 * surface callback or connect opens the first camera id; when it opens, createCameraPreview builds
 * a session with the preview surface and a JPEG ImageReader, then starts a repeating request whose
 * results arrive on a background HandlerThread. Each drawn frame is copied into actualImage, and a
 * separate polling thread sends that field with the display rotation every 500 ms. Flash methods
 * edit the shared request builder and resend it, so they act only once a session exists; release
 * stops polling, the handler thread, the camera and the reader.
 */
package com.zenmeto.onboarding.mrz_free.view

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat

/**
 * Shows the first camera's preview in the given TextureView, sizes the view to that camera's
 * output ratio and, from construction until release and again after connect, forwards the latest
 * frame to the listener.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Camera2PreviewImp(
	private val displayMetrics: DisplayMetrics,
	private val context: Context,
	private val textureView: TextureView,
	val cameraPreviewListener: CameraPreview.CameraPreviewListener
) : CameraPreview {

    /**
     * Set in onOpened and set back to null when the surface is destroyed or the camera disconnects
     * or errors; onConfigured drops a session that finishes configuring after it was cleared.
     */
    var cameraDevice: CameraDevice? = null
    /**
     * Stored by openCamera so that createCameraPreview can read the JPEG sizes of the same camera.
     */
    var cameraId: String? = null
    /**
     * Assigned only in onConfigured; while it is null, the flash methods still change the builder
     * but send no request and notify nobody.
     */
    var cameraCaptureSession: CameraCaptureSession? = null
    /**
     * Rebuilt from the preview template on each createCameraPreview, so a torch setting made
     * earlier does not carry into a new session.
     */
    var captureRequestBuilder: CaptureRequest.Builder? = null
    /**
     * A new HandlerThread is made on each connectCamera; backgroundHandler runs on its looper and
     * receives the repeating request's capture callbacks.
     */
    var backgroundHandlerThread: HandlerThread? = null
    var backgroundHandler: Handler? = null
    /**
     * Measured view size, used only as the ImageReader size when the camera lists no JPEG output
     * size.
     */
    private var surfaceTextureWidth: Int = 0
    private var surfaceTextureHeigth: Int = 0
    /**
     * Preview size chosen in openCamera; it must be set before adjustTextureSize and
     * createCameraPreview read it, because a lateinit property throws when read unset.
     */
    lateinit var imageDimensions: Size
    val cameraManager: CameraManager
    /**
     * Comes from the device-wide PackageManager feature, not from the characteristics of the
     * camera that is opened.
     */
    val isFlashAvailable: Boolean
    /**
     * Written on each drawn frame and read by the polling thread; it stays null until the first
     * frame is drawn.
     */
    var actualImage: Bitmap? = null
    /**
     * Shared by the first repeating request and every flash request, so each of them keeps
     * draining the ImageReader.
     */
    var captureCallback: CameraCaptureSession.CaptureCallback? = null
    /**
     * Each of uno, dos and tres makes its log line print only the first time its path runs.
     */
    var uno = false
    var dos = false
	var tres = false
    /**
     * Created once in init and reused, so connect can start a new thread on the same task after
     * release.
     */
    private val pollingTask: Runnable
    /**
     * Non-null while a polling thread is meant to run; release nulls it so that the next connect
     * starts a new one.
     */
    private var pollingThread: Thread? = null
    /**
     * Closed and replaced on each createCameraPreview and closed on releaseCamera.
     */
    private var imageReader: ImageReader? = null

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        isFlashAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        Log.e("examplecorp", "Camera2PreviewImp 1")

        // Pushes the latest preview frame and the display rotation to the listener every 500 ms.
        pollingTask = Runnable {
            Log.e("examplecorp", "Camera2PreviewImp 2")
            // The flag check ends the loop when an interrupt lands between sleeps; an interrupt
            // during the sleep throws instead and clears the flag, which is why the catch breaks.
            while (!Thread.currentThread().isInterrupted) {
                if (!uno) {
                    uno = true
                    Log.e("examplecorp", "Camera2PreviewImp 3")
                }
				// Runs on the polling thread, not the UI thread, and may pass null before the
				// first frame; e.g. a display at ROTATION_270 passes 270f.
				cameraPreviewListener.onUpdatePreview(actualImage,getRelativeRotation())
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
        // Polling starts at construction, before any camera opens, so the listener receives null
        // images until frames arrive.
        pollingThread = Thread(pollingTask).apply { start() }

        // The listener only reports surfaces that become available after it is set; connectCamera
        // handles a surface that already exists.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                Log.e("examplecorp", "Camera2PreviewImp 4")
                Log.i("CAMERA_PREVIEW", "onSurfaceTextureAvailable")
                // The view's measured size is stored, not the callback's arguments, and later
                // sizes the ImageReader when the camera lists no JPEG size.
                surfaceTextureWidth = textureView.width
                surfaceTextureHeigth = textureView.height
                // This callback runs on the UI thread, and openCamera's callbacks use a null
                // handler, so they also run on this thread's looper.
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                Log.e("examplecorp", "Camera2PreviewImp 5")
                surfaceTextureWidth = textureView.width
                surfaceTextureHeigth = textureView.height
                Log.i("CAMERA_PREVIEW", "onSurfaceTextureSizeChanged")
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                if (!dos) {
                    dos = true
                    Log.e("examplecorp", "Camera2PreviewImp 6")
                }
                // getBitmap allocates a new Bitmap at view size for every drawn frame, and this
                // reference replaces the previous one.
                actualImage = textureView.getBitmap(textureView.width, textureView.height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Log.e("examplecorp", "Camera2PreviewImp 7")
                Log.i("CAMERA_PREVIEW", "onSurfaceTextureDestroyed")
                // The camera is closed and true is returned so the TextureView releases the
                // SurfaceTexture; onSurfaceTextureAvailable opens the camera again. The session
                // closes with the camera, so it is cleared too.
                cameraDevice?.close()
                cameraDevice = null
                cameraCaptureSession = null
                return true
            }
        }
    }

    /**
     * The handler thread is started before opening, because the repeating request posts its
     * callbacks to backgroundHandler.
     */
    fun connectCamera() {
        Log.e("examplecorp", "Camera2PreviewImp 8")
        startBackgroundThread()
        Log.e("examplecorp", "Camera2PreviewImp 9")
        if (textureView.isAvailable) {
            Log.e("examplecorp", "Camera2PreviewImp 10")
            openCamera()
        }
    }

    /**
     * The handler thread stops first, then the camera and then the reader; the polling thread is
     * left to release().
     */
    fun releaseCamera() {
        stopBackgroundThread()
        cameraDevice?.close()
        imageReader?.close()
        imageReader = null
    }

    private fun stopBackgroundThread() {
        // quitSafely lets messages that are already due run before the looper exits; join then
        // blocks the caller until the thread has ended.
        backgroundHandlerThread?.quitSafely()
        backgroundHandlerThread?.join()
    }

    private fun startBackgroundThread() {
        backgroundHandlerThread = HandlerThread("Camera Background")
        backgroundHandlerThread?.start()
        backgroundHandler = backgroundHandlerThread?.looper?.let { Handler(it) }
    }

    private fun createCameraPreview() {
        Log.e("examplecorp", "createCameraPreview 1")
        val surfaceTexture = textureView.surfaceTexture
        Log.e("examplecorp", "createCameraPreview 2")
        // A JPEG reader at the camera's smallest JPEG size (the view size if none is listed) holds
        // at most 2 images. Its surface is a target of every
        // repeating request, so each completed capture must acquire and close the latest image or
        // the reader runs out of buffers.
        val jpegSize = cameraId?.let {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        }?.getOutputSizes(ImageFormat.JPEG)?.sortedBy { it.width * it.height }?.firstOrNull()
        // Sorting by area picks the smallest size, e.g. of 640x480 and 1920x1080 it keeps 640x480
        // (307200 against 2073600 pixels).
        val imageReader =
            ImageReader.newInstance(jpegSize?.width ?: surfaceTextureWidth, jpegSize?.height ?: surfaceTextureHeigth, ImageFormat.JPEG, 2)
        // The old reader is closed only after the new one exists and before its reference is
        // replaced.
        this.imageReader?.close()
        this.imageReader = imageReader
        Log.e("examplecorp", "createCameraPreview 3")
        // With no surface texture, the new reader is kept but no request or session is created.
        if (surfaceTexture != null) {
            Log.e("examplecorp", "createCameraPreview 4")
            // Sizes the preview buffers to imageDimensions so the camera outputs the same ratio
            // the view was laid out for.
            surfaceTexture.setDefaultBufferSize(
                imageDimensions.width,
                imageDimensions.height
            )
            Log.e("examplecorp", "createCameraPreview 5")
            val previewSurface = Surface(surfaceTexture)
            val outputSurfaces = ArrayList<Surface>(2)
            Log.e("examplecorp", "createCameraPreview 6")
            outputSurfaces.add(imageReader.surface)
            Log.e("examplecorp", "createCameraPreview 7")
            outputSurfaces.add(previewSurface)
            Log.e("examplecorp", "createCameraPreview 8")
            captureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    Log.e("examplecorp", "createCameraPreview 9")
                    super.onCaptureCompleted(session, request, result)
                    // Runs on the background thread; acquireLatestImage drops older pending images
                    // and returns null when there is no new one, and closing the image frees its
                    // buffer.
                    val image = imageReader.acquireLatestImage()
                    Log.e("examplecorp", "createCameraPreview 10")
                    image?.close()
                    Log.e("examplecorp", "createCameraPreview 11")
                }
            }

            Log.e("examplecorp", "createCameraPreview 12")
            // If the camera has already closed, the builder becomes null and no session is created
            // below.
            captureRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            Log.e("examplecorp", "createCameraPreview 13")
            captureRequestBuilder?.addTarget(previewSurface)
            Log.e("examplecorp", "createCameraPreview 14")
            captureRequestBuilder?.addTarget(imageReader.surface)

            Log.e("examplecorp", "createCameraPreview 15")
            // The null handler makes these callbacks run on the calling thread's looper.
            cameraDevice?.createCaptureSession(outputSurfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    Log.e("examplecorp", "createCameraPreview 16")
                    // The camera may have been cleared by a surface destroy, a disconnect or an
                    // error while the session was configuring.
                    if (cameraDevice == null) {
                        Log.e("examplecorp", "createCameraPreview 17 NULL cameraDevice")
                        return
                    }
                    Log.e("examplecorp", "createCameraPreview 18")
                    this@Camera2PreviewImp.cameraCaptureSession = session
                    // Auto mode and continuous-picture focus go on the shared builder, so later
                    // flash requests keep them.
                    captureRequestBuilder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                    captureRequestBuilder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    val captureRequest = captureRequestBuilder?.build()
                    captureRequest?.let {
                        Log.e("examplecorp", "createCameraPreview 19")
                        cameraCaptureSession?.setRepeatingRequest(
                            it,
                            captureCallback,
                            backgroundHandler
                        )
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.e("examplecorp", "createCameraPreview 20 " + session.toString())
                    // Only shows a toast; the listener gets no error and no session is stored.
                    Toast.makeText(context, "Error configure sesión", Toast.LENGTH_LONG).show()
                }
            }, null)
        }
    }

    /**
     * The torch value stays in the builder even with no session, so the next request this builder
     * builds includes it; the listener is told only after a session accepts the new request.
     */
    override fun turnFlashLigthOn() {
        if (isFlashAvailable) {
            captureRequestBuilder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)

            val captureRequest = captureRequestBuilder?.build()
            captureRequest?.let {
                cameraCaptureSession?.let { session ->
                    session.setRepeatingRequest(
                        it,
                        captureCallback,
                        backgroundHandler
                    )
                    cameraPreviewListener.onFlashLigthOn()
                }
            }
        }
    }

    /**
     * Mirrors turnFlashLigthOn with FLASH_MODE_OFF, including notifying the listener only when a
     * session exists.
     */
    override fun turnFlashLigthOff() {
        if (isFlashAvailable) {
            captureRequestBuilder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)

            val captureRequest = captureRequestBuilder?.build()
            captureRequest?.let {
                cameraCaptureSession?.let { session ->
                    session.setRepeatingRequest(
                        it,
                        captureCallback,
                        backgroundHandler
                    )
                    cameraPreviewListener.onFlashLigthOff()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        Log.e("examplecorp", "Camera2PreviewImp 11")
        // Always the first listed id, whichever way that camera faces.
        val cameraId = cameraManager.cameraIdList[0]
        Log.e("examplecorp", "Camera2PreviewImp 12")
        this.cameraId = cameraId
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
        Log.e("examplecorp", "Camera2PreviewImp 13")
        val map =
            cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

        Log.e("examplecorp", "Camera2PreviewImp 14")
        if (map != null) {
            Log.e("examplecorp", "Camera2PreviewImp 15")
            // Takes the first listed SurfaceTexture size, without sorting; when there is no map,
            // the earlier imageDimensions value stays.
            imageDimensions = map.getOutputSizes(SurfaceTexture::class.java)[0]
        }
        Log.e("examplecorp", "Camera2PreviewImp 16")
        // The view is resized before the permission check, so it is resized even when permission
        // is missing.
        adjustTextureSize(imageDimensions.width, imageDimensions.height)

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("examplecorp", "Camera2PreviewImp 17")
            Toast.makeText(
                context, "Es necesario dar permisos a la cámara para utilizar esta funcionalidad",
                Toast.LENGTH_LONG
            ).show()
            cameraPreviewListener.onCameraConnectError("Es necesario dar permisos a la cámara")
            return
        }
        Log.e("examplecorp", "Camera2PreviewImp 18")
        // createCameraPreview runs from onOpened on the same looper as this call, because the
        // handler is null.
        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(cameraDevice: CameraDevice) {
                Log.e("examplecorp", "Camera2PreviewImp 19")
                this@Camera2PreviewImp.cameraDevice = cameraDevice
                createCameraPreview()
            }

            override fun onDisconnected(cameraDevice: CameraDevice) {
                Log.e("examplecorp", "Camera2PreviewImp 20")
                // As in onError, the reference is cleared after closing. The session closes with
                // the camera, so it is cleared too and a flash toggle then does nothing.
                this@Camera2PreviewImp.cameraDevice?.close()
                this@Camera2PreviewImp.cameraDevice = null
                this@Camera2PreviewImp.cameraCaptureSession = null
            }

            override fun onError(cameraDevice: CameraDevice, error: Int) {
                Log.e("examplecorp", "Camera2PreviewImp 21")
                // The error code is only received here; it is not passed to the listener.
                this@Camera2PreviewImp.cameraDevice?.close()
                this@Camera2PreviewImp.cameraDevice = null
            }
        }, null)
    }

    /**
     * Width always fills the screen, and height is screenWidth times the longer camera side over
     * the shorter, so the view is at least as tall as it is wide; e.g. 1920x1080 on a 1080-wide
     * screen gives 1080 * 1920 / 1080 = 1920.
     */
    private fun adjustTextureSize(cameraWidth: Int, cameraHeight: Int) {
        Log.e("examplecorp", "Camera2PreviewImp 22")
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val layoutHeight: Int
        val layoutWidth: Int
        if (cameraWidth > cameraHeight) {
            Log.e("examplecorp", "Camera2PreviewImp 23")
            layoutWidth = screenWidth
            layoutHeight = screenWidth * cameraWidth / cameraHeight
        } else {
            Log.e("examplecorp", "Camera2PreviewImp 24")
            layoutWidth = screenWidth
            // This branch also scales from screen width, e.g. 1080x1440 on a 1080-wide screen gives
            // 1080 * 1440 / 1080 = 1440.
            layoutHeight = screenWidth * cameraHeight / cameraWidth
        }

        Log.e("examplecorp", "Camera2PreviewImp 25")
        setTextureLayoutParams(layoutWidth, layoutHeight)
    }

    private fun setTextureLayoutParams(width: Int, height: Int) {
        // New FrameLayout params replace any earlier layout params, including their margins and
        // gravity.
        textureView.layoutParams = FrameLayout.LayoutParams(width, height)
        Log.e("examplecorp", "Camera2PreviewImp 26")
    }

    /**
     * The null check keeps the first connect from starting a second thread beside the one started
     * in init; after release it starts a new one.
     */
    override fun connect() {
        Log.e("examplecorp", "Camera2PreviewImp 27")
        if (pollingThread == null) pollingThread = Thread(pollingTask).apply { start() }
        connectCamera()
    }

    /**
     * Polling stops first so the listener gets no more frames while the camera closes, and the
     * interrupt ends its sleep at once.
     */
    override fun release() {
        Log.e("examplecorp", "Camera2PreviewImp 28")
        pollingThread?.interrupt()
        pollingThread = null
        releaseCamera()
    }

	/**
	 * Reads the default display on each call, from the polling thread; ROTATION_0 and any other
	 * value map to 0f.
	 */
	private fun getRelativeRotation(): Float {
		if (!tres) {
			tres = true
			Log.e("examplecorp", "Camera2PreviewImp 29")
		}
		val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
		return when(display.rotation) {
			Surface.ROTATION_90 -> 90f
			Surface.ROTATION_180 -> 180f
			Surface.ROTATION_270 -> 270f
			else -> 0f
		}
	}
    companion object{
        val TAG = Camera2PreviewImp::class.java.canonicalName
    }
}
