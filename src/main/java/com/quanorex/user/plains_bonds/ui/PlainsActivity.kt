/*
 * Lists the user's plans in a RecyclerView. onCreate attaches the injected PlainsPresenter, and
 * showPlains feeds each PlainsViewModel it receives into the injected PlainListAdapter. Link taps
 * in the list are routed back to the presenter's openWebView.
 */
package com.quanorex.user.plains_bonds.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPlainsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.bonds.logic.adapter.PlainListAdapter
import com.quanorex.user.plains_bonds.logic.PlainsPresenter
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PlainsActivity : Hilt_PlainsActivity(), PlainsViewController {

    private lateinit var binding: ActivityPlainsBinding

    @Inject
    lateinit var mPresenter: PlainsPresenter

    @Inject
    lateinit var adapter: PlainListAdapter

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.setupBinding {
            ActivityPlainsBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_title_your_plans)
        showToolbarSeparator(false)

        mPresenter.onAttach(this)
    }

    override fun showPlains(plainsViewModel: PlainsViewModel) {
        fillAdapter(plainsViewModel)
    }

    /**
     * Sets up the adapter's list, context and callback first, then attaches it to plansList. The
     * layout manager and the adapter are set again on every call.
     */
    fun fillAdapter(plainsViewModel: PlainsViewModel) {
        adapter.apply {
            // A null plains list gives an empty list. A non-null one is copied, so later edits by
            // the adapter do not touch the view model's list.
            list = plainsViewModel.plains?.toMutableList() ?: mutableListOf()
            context = this@PlainsActivity
            binding.plansList.layoutManager = LinearLayoutManager(
                this@PlainsActivity,
                LinearLayoutManager.VERTICAL, false,
            )
            // Every link tapped in a row goes to the presenter as its string.
            callbackClick = (
                object : PlainListAdapter.CallbackClickAdapter {
                    override fun onLinkClick(link: String) {
                        mPresenter.openWebView(link)
                    }
                }
            )
            binding.plansList.adapter = this
        }
    }
}
