/*
 * Shows a dialog with two buttons, one for each number in a "/"-separated string. When each button
 * is released, it dials its number through the activity and closes the dialog. onCreate inflates
 * the binding first, and only then splits the string and fills the buttons.
 */
package com.quanorex.user.main.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import com.quanorex.android.databinding.DialogTwoPhonesNumbersBinding
import com.quanorex.core.utils.AndroidUtils

class TwoPhoneNumbersDialog(
    val activity: Activity,
    private val phoneNumbers: String
) : Dialog(activity) {

    private lateinit var binding: DialogTwoPhonesNumbersBinding
    private var splitPhoneNumbers: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTwoPhonesNumbersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the window background so only the inflated layout is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must run after the binding is inflated, because it writes the button labels.
        splitPhoneNumbers()
        setListeners()
        binding.dialogContainer.requestFocus()
    }

    private fun setListeners() {
        // Only ACTION_UP is consumed. Other actions return false, so the button's own touch
        // handling still receives the down and move events.
        binding.firstPhoneNumberButton.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                AndroidUtils.dialPhone(activity, splitPhoneNumbers[0])
                this.dismiss()
                true // Return true if the listener has consumed the event false otherwise.
            } else
                false
        }

        binding.secondPhoneNumberButton.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                AndroidUtils.dialPhone(activity, splitPhoneNumbers[1])
                this.dismiss()
                true // Return true if the listener has consumed the event false otherwise.
            } else
                false
        }
    }

    private fun splitPhoneNumbers() {
        // Expects at least two parts. For example, "911 111 111 / 922 222 222" yields "911 111
        // 111" and "922 222 222" after trimming, and any third part is ignored.
        this.splitPhoneNumbers = phoneNumbers.split("/").map { it.trim() }
        binding.firstPhoneNumberButton.text = splitPhoneNumbers[0]
        binding.secondPhoneNumberButton.text = splitPhoneNumbers[1]
    }
}
