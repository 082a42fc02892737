/*
 * Lists fourteen diet options as radio buttons and forwards the user's pick to the presenter.
 * Buttons are kept in the same order as DIETPREF, so a button's index is its option's ordinal.
 * That index works in both directions: a click maps index to code, and update maps code back to
 * index. Redraws from the presenter check a button while it carries a tag marker, so the change
 * listener does not treat the redraw as a new selection and save again.
 */
package com.quanorex.user.special_diet.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySpecialDietBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.special_diet.logic.SpecialDietPresenter
import com.quanorex.user.special_diet.logic.viewModels.SpecialDietViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class SpecialDietActivity : Hilt_SpecialDietActivity(), SpecialDietViewController {

    @Inject
    lateinit var specialDietPresenter: SpecialDietPresenter
    private lateinit var binding: ActivitySpecialDietBinding

    /**
     * Index i must belong to DIETPREF ordinal i.
     */
    var buttons = arrayListOf<RadioButton>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivitySpecialDietBinding.inflate(
                layoutInflater,
                it,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_meals_on_board)
        // Fourteen buttons, one per DIETPREF entry, added in declaration order. A button added out
        // of order would save the wrong code.
        buttons.add(binding.rbOption1)
        buttons.add(binding.rbOption2)
        buttons.add(binding.rbOption3)
        buttons.add(binding.rbOption4)
        buttons.add(binding.rbOption5)
        buttons.add(binding.rbOption6)
        buttons.add(binding.rbOption7)
        buttons.add(binding.rbOption8)
        buttons.add(binding.rbOption9)
        buttons.add(binding.rbOption10)
        buttons.add(binding.rbOption11)
        buttons.add(binding.rbOption12)
        buttons.add(binding.rbOption13)
        buttons.add(binding.rbOption14)
        // Attaching before the listeners are set means a button checked during attach has no
        // listener yet to fire.
        specialDietPresenter.onAttach(this)
        setListeners()
    }


    private fun setListeners() {
        // Only an untagged button becoming checked counts; a button losing its check fires with
        // false and is skipped. For example, tapping rbOption11 gives index 10, which is KOSHER,
        // so code "10" is saved.
        buttons.forEachIndexed { index, radioButton ->
            radioButton.setOnCheckedChangeListener { btn, b ->
                // A tagged button is being checked programmatically and must not trigger a selection
                if (btn.tag == null && b) {
                    specialDietPresenter.onSelectItem(
                        DIETPREF.values()[index].code
                    )
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return specialDietPresenter
    }

    override fun update(viewModel: SpecialDietViewModel) {
        // A null or unknown preference falls back to index 0, the no-preference button. KOSHER has
        // ordinal 10, so rbOption11 is checked.
        buttons[DIETPREF.getByCode(viewModel.specialDietPreference?.code)?.ordinal ?: 0].checkedWithoutEvent()
    }

    override fun navigateToPreferredAirport() {
        UserNavigator.navigateToPreferredAirport(this)
    }

    override fun navigateToSeatPreference() {
        UserNavigator.navigateToSeatPreference(this)
    }

    override fun navigateToSpecialDiet() {
        UserNavigator.navigateToSpecialDiet(this)
    }

    override fun navigateToSpecialNeeds() {
        UserNavigator.navigateToSpecialNeeds(this)
    }

    /**
     * The change listener runs inside the isChecked assignment, so the tag is set for exactly that
     * call and cleared right after; any tag the button had before is lost. Checking a button that
     * is already checked fires no listener.
     */
    fun RadioButton.checkedWithoutEvent() {
        tag = "prevent"
        this.isChecked = true
        tag = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returns true whatever super returns, so the menu is shown.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow closes the screen without saving anything.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Each resume redraws the checked button from the current shared state.
        specialDietPresenter.onReattach(this)
    }


    /**
     * Declaration order is the button order. code is the value saved and read back; nombre is a
     * string resource.
     */
    enum class DIETPREF(val code: String, val nombre: Int) {
        NO("00", R.string.label_diet_no_preference),
        BAJA_EN_GRASAS("01", R.string.label_diet_preferences_low_fat),
        HALAL("02", R.string.label_diet_preferences_muslim),
        VEGETARIANA_VEGANA("03", R.string.label_diet_preferences_vegan),
        BAJA_EN_SAL("04", R.string.label_diet_preferences_low_salt),
        HINDU_NO_VEGETARIANA("05", R.string.label_diet_preferences_specific_non_vegetarian_indian),
        INTOLERANCIA_GLUTEN("06", R.string.label_diet_preferences_for_gluten_intolerance),
        BAJA_CALORIAS("07", R.string.label_diet_preferences_low_calorie),
        KIDS("08", R.string.label_diet_preferences_for_children),
        LACTO_OVO_VEGETARIANA("09", R.string.label_diet_preferences_lacto_ovo_vegetarian),
        KOSHER("10", R.string.label_diet_preferences_kosher),
        VEGET_ASIATICA("11", R.string.label_diet_preferences_asian_vegetarian),
        DIABETICOS("12", R.string.label_diet_preferences_diabetic),
        BAJA_LACTOSA("13", R.string.label_diet_preferences_low_lactose);

        companion object {
            /**
             * Scans in declaration order for an exact code match; null or an unmatched code
             * returns null.
             */
            fun getByCode(s: String?): DIETPREF? {
                DIETPREF.values().forEach {
                    if (it.code == s) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
