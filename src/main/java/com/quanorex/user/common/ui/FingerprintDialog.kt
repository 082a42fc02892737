/*
 * Shows a cancelable fingerprint prompt inflated from a layout, with a title, a description, a
 * status line and a status icon. Callers fill in the text with setInfo and report each scan result
 * with setStatus, which recolors the line and swaps the icon background between green and red.
 * Whenever the dialog is dismissed, including through the cancel label, its listener cancels the
 * pending Reprint authentication.
 */
package com.quanorex.user.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.ajalt.reprint.core.Reprint
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView

class FingerprintDialog(context: Context) : AlertDialog(context) {

    private val dialogFingerprintTitle: CustomTextView
    private val dialogFingerprintDesc: CustomTextView
    private val dialogFingerprintIcon: ImageView
    private val dialogFingerprintText: CustomTextView
    private val dialogFingerprintCancel: CustomTextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_fingerprint, null)
        setView(view)
        setCancelable(true)
        // Cancels authentication on every dismissal, so no scan stays pending after the prompt is
        // gone.
        setOnDismissListener {
            Reprint.cancelAuthentication()
        }

        // The views are looked up right after inflation, so the non-null fields are set before any
        // setter can run.
        dialogFingerprintTitle = view.findViewById(R.id.dialogFingerprintTitle)
        dialogFingerprintDesc = view.findViewById(R.id.dialogFingerprintDesc)
        dialogFingerprintIcon = view.findViewById(R.id.dialogFingerprintIcon)
        dialogFingerprintText = view.findViewById(R.id.dialogFingerprintText)
        dialogFingerprintCancel = view.findViewById(R.id.dialogFingerprintCancel)

        dialogFingerprintCancel.setOnClickListener { dismiss() }
    }

    fun setInfo(title: String, desc: String) {
        dialogFingerprintTitle.text = title
        dialogFingerprintDesc.text = desc
    }

    /**
     * Sets the text first, then colors by status; ERROR, for example, gives light red text over a
     * red circle.
     */
    fun setStatus(status: Status, text: String) {
        dialogFingerprintText.text = text
        when (status) {
            Status.SUCCESS -> {
                dialogFingerprintText.setTextColor(ContextCompat.getColor(context, R.color.iberia_green))
                dialogFingerprintIcon.setBackgroundResource(R.drawable.circle_green)
            }
            Status.ERROR -> {
                dialogFingerprintText.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
                dialogFingerprintIcon.setBackgroundResource(R.drawable.circle_red)
            }
        }
    }

    enum class Status {
        SUCCESS, ERROR
    }
}
