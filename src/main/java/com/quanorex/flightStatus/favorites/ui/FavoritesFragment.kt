/*
 * Shows the favorite flights in a RecyclerView and passes user actions to FavoritesPresenter,
 * which answers through the FavoritesViewController methods. The presenter is attached once the
 * view exists and reattached on each resume. Every update replaces the adapter's list, shows or
 * hides the empty placeholder, and installs fresh click callbacks that look up rows by position in
 * the adapter's current list. The remaining overrides start the booking screen, the detail screen
 * or a share chooser.
 */
package com.quanorex.flightStatus.favorites.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.databinding.FragmentFlightStatusFavoritesBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.core.ui.base.BaseFragment
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.flightStatus.detail.ui.DetailActivityStarter
import com.quanorex.flightStatus.detail.ui.view.SharingMethodDialog
import com.quanorex.flightStatus.favorites.logic.FavoritesPresenter
import com.quanorex.flightStatus.favorites.logic.viewmodel.FavoritesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment(), FavoritesViewController {

    @Inject
    lateinit var presenter: FavoritesPresenter
    private lateinit var binding: FragmentFlightStatusFavoritesBinding
    lateinit var adapter: FavoritesListAdapter

    override fun getPresenter(): BaseFragmentPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlightStatusFavoritesBinding.inflate(layoutInflater, container, false)
        // A new adapter is made with each view, so after the view is recreated the list stays
        // empty until the next update.
        adapter = FavoritesListAdapter(context = requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must already exist before the presenter is attached, because update reads
        // and writes it.
        presenter.onAttach(this)
        binding.rvFlightStatusFavoritesList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@FavoritesFragment.adapter
        }
    }

    override fun update(model: FavoritesViewModel) {
        // toMutableList makes a new list, so the removals below change only the adapter's copy and
        // leave the model's list alone.
        adapter.list = model.favoritesList.toMutableList()
        if (model.favoritesList.isEmpty()) binding.flightStatusFavoritesPlaceholderContainer.visibility = View.VISIBLE else binding.flightStatusFavoritesPlaceholderContainer.visibility = View.GONE
        adapter.notifyDataSetChanged()
        // Callbacks are replaced on every update, and each one looks up its row by the position it
        // receives at click time.
        adapter.callbackClick = object : FavoritesListAdapter.CallbackClick {
            override fun onClick(position: Int) {
                presenter.onFlightClick(adapter.list[position].flightId.toString())
            }

            override fun onReserveDetailClicked(position: Int) {
                // Shows an alert whose first callback navigates to the booking for that row and
                // whose second callback only dismisses the alert.
                showError(getString(R.string.alert_title_show_my_booking), getString(R.string.alert_message_show_my_booking), {
                    presenter.navigateToReserveDetail(adapter.list[position].flightId.toString())
                }, {
                    it.dismiss()
                })
            }

            override fun onRemoveClicked(position: Int) {
                // The row is taken out of the adapter's list directly instead of through a newly
                // built model.
                presenter.removeCachedFlight(adapter.list[position].flightId.toString())
                adapter.list.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(0, adapter.list.size - 1)
                // Removing the last row brings the empty placeholder back.
                if (adapter.list.isEmpty()) {
                    binding.flightStatusFavoritesPlaceholderContainer.visibility = View.VISIBLE
                } else binding.flightStatusFavoritesPlaceholderContainer.visibility = View.GONE
            }

            override fun onShareClicked(position: Int) {
                // A new dialog is made for each click; only two sharing buttons are set up, and
                // the third slot is passed as null.
                val sharingMethodsDialog = SharingMethodDialog(requireContext())
                sharingMethodsDialog.bind(
                    BottomControlsViewModel(
                        FieldViewModel("", getString(R.string.label_share_using_messaging), R.drawable.ic_messaging, true, true, true, true),
                        FieldViewModel("", getString(R.string.hint_email), R.drawable.ic_email, true, true, true, true),
                        null,
                    ),
                )
                sharingMethodsDialog.onButton1Click {
                    // A row with a null flightId does nothing here, but the dialog still dismisses
                    // after the action.
                    adapter.list[position].flightId?.let {
                        presenter.onShareForMessagingClick(it)
                    }
                }
                sharingMethodsDialog.onButton2Click {
                    adapter.list[position].flightId?.let {
                        presenter.onShareForEmailClick(it)
                    }
                }
                sharingMethodsDialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaching happens only once the injected presenter has been set.
        if (::presenter.isInitialized) {
            presenter.onReattach(this)
        }
    }

    override fun navigateToMMB(detailedFlightReservationInfo: LocatorAndSurname) {
        // Opens the composable host on the My Trips route and passes the MMB flow with the
        // reservation's surname and locator as extras.
        val intent = Intent(context, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
        intent.putExtra("flow", "MMB")
        intent.putExtra("surname", detailedFlightReservationInfo.surname)
        intent.putExtra("locator", detailedFlightReservationInfo.locator)
        startActivity(intent)
    }

    override fun navigateToFlightDetail() {
        DetailActivityStarter.start(context)
    }

    override fun launchShareForMessaging(sharingText: String) {
        // ACTION_SEND with plain text lets any app that accepts text receive it, through a chooser
        // whose title comes from resources.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, sharingText)
        startActivity(Intent.createChooser(intent, resources.getString(R.string.label_share_using)))
    }

    override fun launchShareForEmail(sharingText: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: data limits the chooser to email apps; the subject and body are filled
            // in, and no recipient is set.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_flight_summary))
            putExtra(Intent.EXTRA_TEXT, sharingText)
        }
        startActivity(Intent.createChooser(intent, resources.getString(R.string.label_share_using)))
    }
}
