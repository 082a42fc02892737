/*
 * Lists the user's stored payment cards and sends every add or edit action to a card form.
 * onCreate inflates the layout, attaches the injected presenter and reports the device's scan
 * options. The presenter answers through update, which switches between the list and a placeholder
 * and wires the bottom buttons. Taps go to the presenter, which calls navigateToCardForm to open
 * the composable form for a result. A successful result shows an optional toast and reloads the
 * cards.
 */
package com.quanorex.user.storedcards.ui

import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityStoredCardsBinding
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.presentation.navigation.moshi
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.storedcards.logic.StoredCardsPresenter
import com.quanorex.user.storedcards.logic.viewModel.ScanType
import com.quanorex.user.storedcards.logic.viewModel.StoredCardsViewModel
import com.quanorex.user.storedcards.ui.view.StoredCardItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class StoredCardsActivity : Hilt_StoredCardsActivity(), StoredCardsViewController {
    private lateinit var binding: ActivityStoredCardsBinding

    @Inject
    lateinit var presenter: StoredCardsPresenter
    /**
     * Resolved lazily on first use in onCreate; it is null when the device has no NFC hardware, so
     * callers reach it through a safe call.
     */
    private val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityStoredCardsBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        title = getString(R.string.label_title_profile_cards)

        // Attached before setScanOptions so the presenter already holds this view controller when
        // it receives the options.
        presenter.onAttach(this)

        // True only when an adapter exists and is switched on; a missing adapter or NFC turned off
        // both give false. Camera scanning is always reported as unavailable here.
        val isNfcSupported = nfcAdapter?.isEnabled == true
        presenter.setScanOptions(canScanWithCamera = false, canScanWithNfc = isNfcSupported)
    }

    override fun update(viewModel: StoredCardsViewModel) {
        with(binding.storedCardsList) {
            if (viewModel.cards.isEmpty()) {
                visibility = View.GONE
                binding.storedCardsPlaceholder.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                binding.storedCardsPlaceholder.visibility = View.GONE
                // Each card model gets a fresh item view whose tap opens the form for that card's
                // id; the model is cast to ProfileCardViewModel to read the id.
                this.setList(viewModel.cards) { cardModel ->
                    StoredCardItemView(this@StoredCardsActivity).apply {
                        this.onCardClick {
                            presenter.navigateToCardForm(cardId = (cardModel as com.quanorex.user.storedcards.logic.viewModel.ProfileCardViewModel).id)
                        }
                    }
                }
            }
        }

        // From API 31 on, the third control is cleared
        viewModel.bottomControls?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.copy(button3 = null) else it
        }?.let {
            binding.storedCardsBottomControls.bind(it)
            // Button 1 opens an empty form, button 2 opens it with camera scanning and button 3
            // with NFC scanning; none of them passes a card id.
            binding.storedCardsBottomControls.onButton1Click {
                presenter.navigateToCardForm(null)
            }
            binding.storedCardsBottomControls.onButton2Click {
                presenter.navigateToCardForm(null, scanWithCamera = true)
            }
            binding.storedCardsBottomControls.onButton3Click {
                presenter.navigateToCardForm(null, scanWithNfc = true)
            }
            binding.messageMaxCards.visibility = View.GONE
        } ?: kotlin.run {
            binding.storedCardsBottomControls.visibility = View.GONE
            binding.messageMaxCards.visibility = View.VISIBLE
        }
    }

    override fun navigateToCardForm(scanType: ScanType, creditCardInfo: CreditCardInfo?) {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.UserAreaRoutes.CreditCardAddRoute)
        // The card info, which may be null, is serialized to JSON with Moshi and URI-encoded
        // before it is stored as a string extra.
        intent.putExtra(NavArgsKeys.CreditCardInfo.key, Uri.encode(moshi.adapter(CreditCardInfo::class.java).toJson(creditCardInfo)))
        startActivityForResult(intent, 1000)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result refreshes the list; the toast text is optional and is read from
        // the KEY_TOAST_TEXT_DATA extra.
        if (resultCode == RESULT_OK) {
            val message = data?.getStringExtra(KEY_TOAST_TEXT_DATA)
            if (message != null) {
                showToast(message, null, false)
            }
            presenter.reloadProfileCards()
        }
    }

    companion object {
        const val KEY_TOAST_TEXT_DATA = "toastText"
    }

    /**
     * Hands the injected presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
