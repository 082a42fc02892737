package com.quanorex.user.forgotpass.ui

import android.os.Bundle

import com.quanorex.android.databinding.ActivityForgotPassConfirmationBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the user the PIN reset has been requested. It has no presenter: its only action,
 * resetPassBack, closes it.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ForgotPassConfirmationActivity : Hilt_ForgotPassConfirmationActivity() {

    private lateinit var binding: ActivityForgotPassConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityForgotPassConfirmationBinding.inflate(layoutInflater, it, true) }
        binding.resetPassBack.setOnClickListener { onResetPassClick() }
    }

    fun onResetPassClick() {
        finish()
    }

    override fun getPresenter(): BasePresenter<*>? = null
}
