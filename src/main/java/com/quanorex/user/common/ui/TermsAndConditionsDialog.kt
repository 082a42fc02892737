package com.quanorex.user.common.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.quanorex.android.databinding.DialogTermsAndConditionsBinding

/**
 * Asks the user to accept the terms and conditions. The accept button only calls onAccept: the
 * caller hides the dialog once the acceptance has been saved.
 */
class TermsAndConditionsDialog(context: Context, onAccept: () -> Unit) : AlertDialog(context) {

    private val binding = DialogTermsAndConditionsBinding.inflate(LayoutInflater.from(context))

    init {
        setView(binding.root)
        binding.btTermsAndConditionsAccept.setOnClickListener { onAccept() }
    }
}
