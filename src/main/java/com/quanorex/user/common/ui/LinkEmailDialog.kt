package com.quanorex.user.common.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.quanorex.android.databinding.DialogLinkEmailBinding

/**
 * Asks for an email to link to the account. The access button hands the typed address to
 * onAccept; the caller validates it and hides the dialog once it has been saved.
 */
class LinkEmailDialog(context: Context, onAccept: (String) -> Unit) : AlertDialog(context) {

    private val binding = DialogLinkEmailBinding.inflate(LayoutInflater.from(context))
    private var email = ""

    init {
        setView(binding.root)
        binding.etDialogLinkEmail.onTextChange { email = it }
        binding.btDialogLinkEmailAccess.setOnClickListener { onAccept(email) }
    }
}
