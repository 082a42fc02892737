/*
 * Shows three seat options as radio buttons and passes the user's pick to the presenter, which
 * saves it and closes the screen. The presenter pushes the current choice through update, which
 * checks the matching button with a tag set so the change listeners ignore it. Only a check the
 * user makes reaches the presenter. The enum maps each option to the code stored in the travel
 * preferences.
 */
package com.quanorex.user.seat_preference.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySeatPreferenceBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.seat_preference.logic.SeatPreferencePresenter
import com.quanorex.user.seat_preference.logic.viewModels.SeatPreferenceViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class SeatPreferenceActivity : Hilt_SeatPreferenceActivity(), SeatPreferenceViewController {

    private lateinit var binding: ActivitySeatPreferenceBinding

    @Inject
    lateinit var presenter: SeatPreferencePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivitySeatPreferenceBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_seat_preferences_data)
        // Attaching before the listeners are set means no check made during attach can start a
        // save.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        // The listener runs on uncheck as well as check, so only a newly checked button with no
        // tag counts as a selection.
        binding.rbOption1.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.tag == null && isChecked) {
                presenter.onSelectItem(SEATPREF.PROFILE_NO_PREFERENCE.code)
            }
        }

        binding.rbOption2.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.tag == null && isChecked) {
                presenter.onSelectItem(SEATPREF.PROFILE_WINDOW_PREFERENCE.code)
            }
        }

        binding.rbOption3.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.tag == null && isChecked) {
                presenter.onSelectItem(SEATPREF.PROFILE_AISLE_PREFERENCE.code)
            }
        }
    }

    override fun update(viewModel: SeatPreferenceViewModel) {
        when (viewModel.selectedSeatPreference) {
            SEATPREF.PROFILE_NO_PREFERENCE -> checkedWithoutEvent(binding.rbOption1)
            SEATPREF.PROFILE_WINDOW_PREFERENCE -> checkedWithoutEvent(binding.rbOption2)
            SEATPREF.PROFILE_AISLE_PREFERENCE -> checkedWithoutEvent(binding.rbOption3)
            // A code with no match leaves every button as it is.
            null -> {}
        }
    }

    // The tag marks a programmatic check so the listeners skip it
    fun checkedWithoutEvent(btn: RadioButton) {
        btn.tag = "prevent"
        // The listener runs inside this setter, so the tag must be set before it and cleared
        // after; clearing it lets later taps save again.
        btn.isChecked = true
        btn.tag = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Back leaves without saving anything.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onResume() {
        super.onResume()
        // Lets the presenter refresh the buttons from user state when the screen resumes.
        presenter.onReattach(this)
    }

    enum class SEATPREF(val code: String) {
        PROFILE_NO_PREFERENCE("03"),
        PROFILE_AISLE_PREFERENCE("02"),
        PROFILE_WINDOW_PREFERENCE("01");

        companion object {
            /**
             * Linear search over the three constants; returns null when no code matches.
             */
            fun getByCode(code: String): SEATPREF? {
                return SEATPREF.values().find { it.code == code }
            }
        }
    }
}
