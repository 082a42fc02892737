/*
 * Shows a screen that tells the user to check their inbox, using a title and message that must be
 * passed in as arguments. onCreate inflates the layout, styles the toolbar, attaches the
 * presenter, then wires the login button and fills in the message text. A click goes to the
 * presenter, which calls goBack here.
 */
package com.quanorex.user.check_your_inbox.ui

import activitystarter.Arg
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityCheckYourInboxBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.check_your_inbox.logic.CheckYourInboxPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class CheckYourInboxActivity : Hilt_CheckYourInboxActivity(), CheckYourInboxController {
    @Inject
    lateinit var mPresenter: CheckYourInboxPresenter

    @Arg(optional = false)
    lateinit var mTitle: String
    @Arg(optional = false)
    lateinit var mMessage: String
    private lateinit var binding: ActivityCheckYourInboxBinding

    val presenter: CheckYourInboxPresenter
        get() = mPresenter
    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityCheckYourInboxBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        title = mTitle
        setToolbarWhite(true)
        showToolbarSeparator(false)
        // The presenter is attached before the listeners are set, so any click reaches a presenter
        // that already holds this view.
        mPresenter.onAttach(this)
        setListeners()
        setMessage()
    }

    private fun setListeners() {
        binding.ivCheckYourInboxLogin.setOnClickListener {
            presenter?.onLoginButtonClicked()
        }
    }

    private fun setMessage() {
        binding.tvCheckYourInboxMessage.text = mMessage
    }

    /**
     * Finishes the activity first, then runs the base class's own back handling.
     */
    override fun goBack() {
        finish()
        super.goBack()
    }
}
