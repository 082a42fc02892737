/*
 * Declares the preview controls, and a listener that receives connect errors, flash changes and
 * periodic frames with rotation.
 */
package com.zenmeto.onboarding.mrz_free.view

import android.graphics.Bitmap

interface CameraPreview {

	fun connect()

	fun release()

	fun turnFlashLigthOn()

	fun turnFlashLigthOff()

	interface CameraPreviewListener {
		fun onCameraConnectError(message: String)
		fun onFlashLigthOn()
		fun onFlashLigthOff()
		fun onUpdatePreview(preview: Bitmap?, rotation: Float)
	}
}
