/*
 * Shows the locked-account screen for the errorType passed as an activity argument, and picks
 * permanent (BP) or temporary wording and actions. onCreate inflates the layout, hides the action
 * bar, gives the presenter the permanence flag and only then attaches it. Attaching makes the
 * presenter build the model and call update.
 */
package com.quanorex.user.blockedUser

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.databinding.ActivityLockedUserBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.blockedUser.logic.BlockedUserPresenter
import com.quanorex.user.blockedUser.logic.BlockedUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@MakeActivityStarter
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BlockedUserActivity : Hilt_BlockedUserActivity(),
    BlockedUserViewController {
    @Arg
    lateinit var errorType: UserLockedError.TYPE

    @Inject
    lateinit var presenter: BlockedUserPresenter
    private lateinit var binding: ActivityLockedUserBinding

    override fun update(model: BlockedUserViewModel) {
        binding.lockedBottom.bind(model.bottomControls)
        // The help row is made visible only for BP; otherwise its visibility stays as the layout
        // defines it.
        if (errorType == UserLockedError.TYPE.BP) {
            binding.lblSubTitle.text = getString(R.string.label_account_blocked_permanent)
            binding.lyNeedHelp.visibility = View.VISIBLE
        } else {
            binding.lblSubTitle.text = getString(R.string.label_account_blocked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockedUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The separator is hidden only when an action bar exists.
        supportActionBar?.also {
            showToolbarSeparator(false)
            it.hide()
        }
        // This must run before onAttach, because attaching leads to updateView, which reads this
        // flag to choose the buttons.
        presenter.setpermanent(errorType == UserLockedError.TYPE.BP)
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * This returns null; the presenter is attached directly in onCreate instead.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun launchDialer(phone: String) {
        AndroidUtils.dialPhone(this, phone)
    }

    private fun setListeners() {
        binding.lyNeedHelp.setOnClickListener { launchDialer("900000000") }
        // The handlers use the same BP check as the presenter flag, so labels and actions match
        // only while both agree. For a temporary lock, button 1 (retry) just goes back.
        if (errorType == UserLockedError.TYPE.BP) {
            binding.lockedBottom.onButton1Click { navigateToNewHome() }
            binding.lockedBottom.onButton2Click { navigateToHome() }
        } else {
            binding.lockedBottom.onButton1Click { onBackPressedDispatcher.onBackPressed() }
            binding.lockedBottom.onButton2Click { navigateToNewHome() }
        }
    }

    /**
     * The toolbar Up item behaves like Back; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
