/*
 * Runs a quiz in which an airport code is shown and the player picks the matching city from four
 * choices. When the screen opens it loads the city list through commonsManager, and any failure
 * closes the screen. Start resets the score, builds a round and turns on isPlaying. Each pick
 * ticks the right answer, then either scores and builds a new round after a delay or ends the
 * game. The fields cities, city, options, score and isPlaying are shared by all of these steps,
 * and the load must succeed before Start is pressed.
 */
package com.quanorex.booking.search.ui.views

import activitystarter.MakeActivityStarter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.responses.OriginAndDestinationCitiesResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.views.CustomTextButton
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.utils.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random

@MakeActivityStarter
@AndroidEntryPoint(BaseActivity::class)
class IATAGameActivity : Hilt_IATAGameActivity() {

    /**
     * Supplied by Hilt and used only to fetch the origin and destination cities.
     */
    @Inject
    lateinit var commonsManager: CommonsManager

    /**
     * Holds the destination cities from the response and is assigned only in the success callback.
     */
    private lateinit var cities: List<City>

    /**
     * Counts correct answers in the current run and is reset to zero by onStartPress.
     */
    private var score = 0
    /**
     * Lets option presses count only from Start until the first wrong answer.
     */
    private var isPlaying = false
    /**
     * The city whose code is on screen, which is the correct answer for this round.
     */
    private var city: City? = null
    /**
     * Holds the four choices in view order, so index i belongs to option view i+1.
     */
    private var options: List<City>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.iatagame)
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle("IATA Game")
        setUpGame()
        findViewById<CustomTextButton>(R.id.iatagamestart).setOnClickListener { onStartPress() }

        // The indices 0 to 3 passed here must match the positions in options.
        findViewById<CustomTextView>(R.id.iatagameoption1).setOnClickListener { onOptionPress(0) }
        findViewById<CustomTextView>(R.id.iatagameoption2).setOnClickListener { onOptionPress(1) }
        findViewById<CustomTextView>(R.id.iatagameoption3).setOnClickListener { onOptionPress(2) }
        findViewById<CustomTextView>(R.id.iatagameoption4).setOnClickListener { onOptionPress(3) }
    }

    private fun onOptionPress(idx: Int) {
        if (isPlaying) {
            // Ticks the position of the correct city, whatever was pressed, so the player always
            // sees the right answer.
            when (options!!.indexOf(city!!)) {
                0 -> {
                    findViewById<CustomTextView>(R.id.iatagameoption1).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                            .ic_tick_green, 0, 0, 0)
                }
                1 -> {
                    findViewById<CustomTextView>(R.id.iatagameoption2).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                            .ic_tick_green, 0, 0, 0)
                }
                2 -> {
                    findViewById<CustomTextView>(R.id.iatagameoption3).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                            .ic_tick_green, 0, 0, 0)
                }
                3 -> {
                    findViewById<CustomTextView>(R.id.iatagameoption4).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                            .ic_tick_green, 0, 0, 0)
                }
            }
            // The pick is judged by comparing codes. For example, choosing index 2 wins only if
            // options[2].code equals city.code.
            if (options!![idx].code == city!!.code) {
                score++
                findViewById<CustomTextView>(R.id.iatagamescore).text = "$score"
                // Ticks stay visible for 1500 ms and are cleared before the next round is drawn.
                runAfter({
                    resetOptionTicks()
                    generateOptions()
                }, 1500)
                AndroidUtils.vibrate(this, 75L)
            } else {
                // Ends the run and shows the start button again, now labelled Restart, keeping the
                // final score on screen.
                isPlaying = false
                findViewById<CustomTextButton>(R.id.iatagamestart).text = "Restart"
                findViewById<CustomTextButton>(R.id.iatagamestart).visibility = View.VISIBLE
                AndroidUtils.vibrate(this, 500L)
            }
        }
    }

    private fun setUpGame() {
        // On success the spinner is hidden. The error callback and every listener case close the
        // activity instead.
        showLoading()
        commonsManager.getDepartureAndArrivalCities({ successResponse: OriginAndDestinationCitiesResponse ->
            hideLoading()
            cities = successResponse.destinationCities
        }, { _: HttpClientError ->
            finish()
        }, object : BaseServiceListener {
            override fun onServicesInMaintenanceMode() = finish()
            override fun <T : HttpClientError> onGenericError(error: T) = finish()
            override fun onLockedUserException() = finish()
            override fun onPasswordExpiredException() = finish()
        })
    }

    private fun onStartPress() {
        score = 0
        findViewById<CustomTextView>(R.id.iatagamescore).text = "$score"
        findViewById<CustomTextButton>(R.id.iatagamestart).visibility = View.GONE
        // Options are built before the option layout is shown, so labels are never blank. Ticks
        // from the last run are cleared next.
        generateOptions()
        findViewById<LinearLayout>(R.id.iatagameoptions).visibility = View.VISIBLE
        resetOptionTicks()
        isPlaying = true
    }

    private fun generateOptions() {
        // Distractors get looser in steps. For Madrid, it first keeps cities starting with "ma",
        // ignoring case. With fewer than three, it uses those starting with "m". If there are
        // still too few, it uses the whole list.
        city = cities.random()
        /* Generate options
         * 1. Options with the same first 2 letters
         * 2. Options with the same first letter
         * 3. Options whole list
         */
        // #1
        var cityOptions = cities.filter {
            it != city && it.description.orEmpty().startsWith(
                city!!.description.orEmpty().substring(0, 2), true
            )
        }
        // #2
        if (cityOptions.size < 3) cityOptions = cities.filter {
            it != city && it.description.orEmpty().startsWith(
                city!!.description.orEmpty().substring(0, 1), true
            )
        }
        // #3
        if (cityOptions.size < 3) cityOptions = cities
        val opt1 = cityOptions.random(Random(System.currentTimeMillis() + 1))
        // Removing each pick means the next draw cannot return the same city.
        cityOptions = cityOptions.minus(opt1)
        val opt2 = cityOptions.random(Random(System.currentTimeMillis() + 2))
        cityOptions = cityOptions.minus(opt2)
        val opt3 = cityOptions.random(Random(System.currentTimeMillis() + 3))
        // The shuffle places the answer at a random index from 0 to 3.
        options = listOf(opt1, opt2, opt3, city!!).shuffled()
        findViewById<CustomTextView>(R.id.iatagameoption1).text = options!![0].description
        findViewById<CustomTextView>(R.id.iatagameoption2).text = options!![1].description
        findViewById<CustomTextView>(R.id.iatagameoption3).text = options!![2].description
        findViewById<CustomTextView>(R.id.iatagameoption4).text = options!![3].description
        findViewById<CustomTextView>(R.id.iatagameairport).text = city!!.code
    }

    private fun resetOptionTicks() {
        // Passing 0 for every side removes the tick drawables.
        findViewById<CustomTextView>(R.id.iatagameoption1).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<CustomTextView>(R.id.iatagameoption2).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<CustomTextView>(R.id.iatagameoption3).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<CustomTextView>(R.id.iatagameoption4).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true makes the menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon closes the screen. Every item is reported as handled.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * This screen has no presenter.
     */
    override fun getPresenter(): BasePresenter<*>? = null
}
