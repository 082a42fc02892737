/*
 * Shows the health statement screen and moves on to the dangerous-items screen once the user
 * accepts. The required flow and showSendButton arguments arrive through the generated starter.
 * showSendButton decides whether the acceptance section is shown, and it is also passed on to the
 * next screen. The injected presenter is attached on each resume, after onCreate has set up
 * binding, so update can safely write to the views.
 */
package com.quanorex.common.healthStatement.ui

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.quanorex.android.databinding.ActivityHealthStatementBinding
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivityStarter
import com.quanorex.common.healthStatement.logic.HealthStatementPresenter
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@MakeActivityStarter(includeStartForResult = true)
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class HealthStatementActivity : Hilt_HealthStatementActivity(), HealtStatementController{

    private lateinit var binding: ActivityHealthStatementBinding

    @Inject
    lateinit var healthStatementPresenter: HealthStatementPresenter

    @Arg(optional = false)
    lateinit var flow: Flow

    @Arg(optional = false)
    var showSendButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityHealthStatementBinding.inflate(layoutInflater, it, true) }

        supportActionBar?.hide()
        showToolbarSeparator(false)

        if (showSendButton) {
            binding.healtStatementAcceptance.visibility = View.VISIBLE
        } else {
            binding.healtStatementAcceptance.visibility = View.GONE
        }

        binding.healthStatementButtonBack.setOnClickListener {
            finish()
        }

        binding.submitButton.setOnClickListener {
            acceptConditions()
        }
    }

    /**
     * Starts the dangerous-items screen with the same flow and button setting, then finishes so
     * that going back does not return here.
     */
    fun acceptConditions() {
        DangerousItemsActivityStarter.startWithFlagsForResult(
            this, flow, showSendButton, 1, 0
        )
        finish()
    }

    /**
     * Expects at least seven entries: indices 0–3 fill the four items, 4 the reminder, 5 the
     * acceptance text and 6 the general text. A shorter list throws IndexOutOfBoundsException.
     */
    override fun update(model: List<CharSequence>) {
        binding.item1.bind(model[0])
        binding.item2.bind(model[1])
        binding.item3.bind(model[2])
        binding.item4.bind(model[3])
        binding.healtStatementAcceptanceText.text = model[5]
        binding.healthGeneralText.text = model[6]
        binding.reminder.text = model[4]
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, and always after binding
        // exists.
        healthStatementPresenter.onAttach(this)
    }

    /**
     * Back only closes this screen and never starts the next one.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun getPresenter() = healthStatementPresenter
}
