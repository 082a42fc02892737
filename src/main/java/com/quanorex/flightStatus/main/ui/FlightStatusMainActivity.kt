/*
 * Hosts four flight status tabs in a ViewPager linked to a TabLayout. onCreate inflates the
 * binding and styles the toolbar. It then attaches the presenter, which may change
 * initialTabPosition through setInitialTab, passes the deeplink arguments, and only then builds
 * the pager. The pager opens on initialTabPosition. Back always leads to booking search.
 */
package com.quanorex.flightStatus.main.ui

import activitystarter.Arg
import android.content.Context
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlightStatusMainBinding
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.base.BaseFragment
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.flightStatus.favorites.ui.FavoritesFragment
import com.quanorex.flightStatus.flight.ui.FlightFragment
import com.quanorex.flightStatus.main.logic.FlightStatusMainPresenter
import com.quanorex.flightStatus.route.ui.RouteFragment
import com.quanorex.flightStatus.schedule.ui.ScheduleFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FlightStatusMainActivity : Hilt_FlightStatusMainActivity(), FlightStatusMainViewController {

    private lateinit var binding: ActivityFlightStatusMainBinding

    /**
     * 0 opens the Favorites tab. setInitialTab also treats 0 as meaning no tab was requested.
     */
    @Arg(optional = true)
    var initialTabPosition: Int = 0

    @Arg(optional = true)
    var flightNumber: String? = null

    @Arg(optional = true)
    var date: String? = null

    @Inject
    lateinit var presenter: FlightStatusMainPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    @Inject
    lateinit var userStorageService: UserStorageService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityFlightStatusMainBinding.inflate(layoutInflater, it, true)
        }
        setTitle(R.string.title_tabbar_flight_status)
        setToolbarWhite(true)
        showToolbarSeparator(false)
        // Attaching runs before setupViewPager so that a tab override from the presenter is
        // already in initialTabPosition when the pager sets currentItem.
        presenter.onAttach(this)
        presenter.setDeeplinkData(flightNumber, date)
        setupViewPager()
    }

    fun setupViewPager() {
        binding.flightStatusMainViewPager.apply {
            // With four tabs, a limit of 3 keeps every page alive once created.
            offscreenPageLimit = 3
            adapter = FlightStatusPageAdapter(this@FlightStatusMainActivity, supportFragmentManager)
        }
        binding.flightStatusMainPagerTabs.apply {
            setupWithViewPager(binding.flightStatusMainViewPager)
            // This is set after linking the tabs, so both the pager and the tab strip start on the
            // same position.
            binding.flightStatusMainViewPager.currentItem = initialTabPosition
        }
        binding.flightStatusMainViewPager.apply {
            // Swiping updates the selected tab, while the listener below moves the pager when a
            // tab is tapped.
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.flightStatusMainPagerTabs))
            binding.flightStatusMainPagerTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.flightStatusMainViewPager.currentItem = tab.position
                    // instantiateItem returns the fragment the pager holds, so this calls
                    // onResume again on the live fragment each time its tab is selected.
                    val adapter = binding.flightStatusMainViewPager.adapter as FlightStatusPageAdapter
                    (adapter.instantiateItem(binding.flightStatusMainViewPager, tab.position) as BaseFragment)
                        .onResume()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    override fun setInitialTab(position: Int) {
        // An explicit non-zero launch tab always wins. Launched with 2, the pager stays on 2.
        // Launched with no tab, a presenter request for 1 is applied.
        if (initialTabPosition == 0) initialTabPosition = position
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        setLoggedUserInfo(menu, getLoggedUserInfo(), true)
        return true
    }

    override fun onLoginButtonClicked(): Boolean {
        // The presenter only handles the click when the base activity reports it as
        // unhandled-by-default true. The click is always reported as consumed.
        if (super.onLoginButtonClicked()) {
            presenter.onLoginButtonClick()
        }
        return true
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour with a transition to the booking search screen.
        transitionToActivity(BookingSearchActivity::class.java)
    }

    class FlightStatusPageAdapter(val context: Context, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
        /**
         * Fragments are created once per adapter, and getItem returns these same instances. Their
         * order sets the tab indices, and the presenter relies on 1 being Flight.
         */
        private val tabs by lazy {
            listOf<BaseFragment>(
                FavoritesFragment(),
                FlightFragment(),
                RouteFragment(),
                ScheduleFragment()
            )
        }

        /**
         * Titles must stay in the same order as tabs, or the tabs will be mislabelled.
         */
        private val tabTitles by lazy {
            listOf(
                context.getString(R.string.label_favs),
                context.getString(R.string.label_flight),
                context.getString(R.string.label_route),
                context.getString(R.string.label_schedule)
            )
        }

        override fun getPageTitle(position: Int): String {
            return tabTitles[position]
        }

        override fun getItem(position: Int): BaseFragment {
            return tabs[position]
        }

        override fun getCount(): Int {
            return tabs.size
        }
    }
}
