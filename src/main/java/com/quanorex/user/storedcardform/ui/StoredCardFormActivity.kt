/*
 * Hosts the form for adding a stored payment card: every field edit, switch change, button tap and
 * scan result goes to StoredCardFormPresenter as an Id/value pair, and the screen redraws itself
 * whenever the presenter pushes a StoredCardFormViewModel through update. Card details can also
 * come from a scan, which the presenter starts by calling launchScan; scanType then picks either
 * the card.io camera activity or an NFC prompt. Camera results return through onActivityResult.
 * For NFC, each new intent builds a CardNfcAsyncTask, whose callbacks fill in the number and
 * expiry, close the NFC dialogs and ask the presenter to hide the scan view.
 */
package com.quanorex.user.storedcardform.ui

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.databinding.ActivityStoredCardsFormBinding
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.view.ExpirationPickerDialog
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.user.storedcardform.logic.StoredCardFormPresenter
import com.quanorex.user.storedcardform.logic.viewModel.StoredCardFormViewModel
import com.quanorex.user.storedcards.logic.viewModel.ScanType
import com.pro100svitlo.creditCardNfcReader.CardNfcAsyncTask
import com.pro100svitlo.creditCardNfcReader.utils.CardNfcUtils
import dagger.hilt.android.AndroidEntryPoint
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import javax.inject.Inject

@Suppress("DEPRECATED_IDENTITY_EQUALS")
@MakeActivityStarter(includeStartForResult = true)
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
@Deprecated("Se ha migrado a Compose (AddCreditCardViewModel)")
class StoredCardFormActivity : Hilt_StoredCardFormActivity(), StoredCardFormViewController,
  CardNfcAsyncTask.CardNfcInterface {

  @Inject lateinit var presenter: StoredCardFormPresenter

  /**
   * Required starter argument that launchScan checks: CAMERA opens the camera scanner and NFC
   * opens the NFC prompt, while any other value makes a scan request do nothing.
   */
  @Arg(optional = false) lateinit var scanType: ScanType

  private lateinit var binding: ActivityStoredCardsFormBinding
  /**
   * Lazy, so the helper is built on first use, once the activity exists and can be passed as its
   * context.
   */
  private val cardNfcUtils: CardNfcUtils by lazy { CardNfcUtils(this) }

  /**
   * Replaced on every new intent and read by cardIsReadyToRead; while it is null, that callback
   * passes null values to the presenter.
   */
  private var cardNfcAsyncTask: CardNfcAsyncTask? = null
  private var nfcScanDialog: IberiaDialog? = null
  private var nfcScanProgressDialog: ProgressDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = setupBinding { ActivityStoredCardsFormBinding.inflate(layoutInflater, it, true) }
    setToolbarIcon(R.drawable.ic_menu_back)
    showToolbarSeparator(true)
    setTitle(getString(R.string.label_add_new_card))
    // The presenter is attached with scanType before any listener is wired, so each field callback
    // reaches a presenter that already knows the scan mode.
    presenter.onAttach(this, scanType)
    setListeners()
  }

  override fun getPresenter(): BasePresenter<*>? = null

  private fun setListeners() {
    // Form Observers
    binding.storedCardsFormIssuingCountryPicker.apply {
      onItemSelected { selectedItem, _ ->
        presenter.onFieldChanged(BasePaymentViewController.Id.ISSUING_COUNTRY, selectedItem)
      }
    }
    binding.storedCardsFormCardTypePicker.apply {
      onItemSelected { item, _ ->
        presenter.onFieldChanged(BasePaymentViewController.Id.CARD_TYPE, item.id)
      }
    }
    binding.storedCardsFormCardNumberInput.onTextChange {
      presenter.onFieldChanged(BasePaymentViewController.Id.CARD_NUMBER, it)
    }
    binding.storedCardsFormCardHolderNameInput.onTextChange {
      presenter.onFieldChanged(BasePaymentViewController.Id.CARDHOLDER_NAME, it)
    }
    binding.storedCardsFormCardHolderSurnameInput.onTextChange {
      presenter.onFieldChanged(BasePaymentViewController.Id.CARDHOLDER_SURNAME, it)
    }
    binding.storedCardsFormCardExpirationPicker.addClickListener {
      ExpirationPickerDialog.showDialog(this) { expirationDate ->
        presenter.onFieldChanged(BasePaymentViewController.Id.EXPIRATION, expirationDate)
      }
    }
    binding.storedCardsFormCardStoreNameInput.onTextChange {
      presenter.onFieldChanged(BasePaymentViewController.Id.STORE_CARD_NAME, it)
    }
    binding.storedCardsFormDefaultSwitch.onSwitchChange {
      presenter.onFieldChanged(BasePaymentViewController.Id.DEFAULT_CARD, it)
      // Removes focus from whichever text input held it, so the switch tap does not leave an input
      // focused.
      currentFocus?.clearFocus()
    }
    binding.storedCardsFormBottomControls.apply {
      onButton1Click {
        presenter.deleteCard()
      }
      onButton2Click {
        presenter.updateCard()
      }
    }
    binding.storedCardsFormButtonSave.setOnClickListener {
      presenter.saveCard()
    }

    // Scan Observers
    binding.storedCardsFormScanCountryPicker.onItemSelected { selectedItem, pos ->
      presenter.onFieldChanged(BasePaymentViewController.Id.ISSUING_COUNTRY, selectedItem.id)
    }
    binding.storedCardsFormScanCardTypePicker.onItemSelected { item, pos ->
      presenter.onFieldChanged(BasePaymentViewController.Id.CARD_TYPE, item.id)
    }

    binding.storedCardsFormScanButton.setOnClickListener {
      presenter.onScanClick()
    }
  }

  override fun update(viewModel: StoredCardFormViewModel) {
    setTitle(viewModel.title)
    binding.storedCardsFormIssuingCountryPicker.update(viewModel.issueCountry)
    binding.storedCardsFormCardTypePicker.update(viewModel.cardType)
    // This only disables the picker; nothing in this method sets it back to enabled.
    if (!viewModel.cardType.enabled) binding.storedCardsFormCardTypePicker.disabled()
    binding.storedCardsFormCardNumberInput.update(viewModel.cardNumber)
    binding.storedCardsFormCardHolderNameInput.update(viewModel.cardHolderName)
    binding.storedCardsFormCardHolderSurnameInput.update(viewModel.cardHolderSurname)
    binding.storedCardsFormCardExpirationPicker.update(viewModel.cardExpiration)
    binding.storedCardsFormCardStoreNameInput.update(viewModel.cardDescription)
    binding.storedCardsFormDefaultSwitch.bind(viewModel.defaultCard)
    // When bottomControls is null the delete/update controls are hidden entirely, which leaves
    // only the save button.
    if (viewModel.bottomControls != null) {
      binding.storedCardsFormBottomControls.bind(viewModel.bottomControls)
    } else binding.storedCardsFormBottomControls.visibility = View.GONE
    binding.storedCardsFormButtonSave.update(viewModel.saveButton)

    // The scan layout replaces the form only when the model asks for it and the device runs below
    // Android 12 (API 31); on newer devices the plain form is always shown.
    if (viewModel.showScan && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      binding.storedCardsFormContainer.visibility = View.GONE
      binding.storedCardsFormScanContainer.visibility = View.VISIBLE
      binding.storedCardsFormScanCountryPicker.update(viewModel.issueCountry)
      binding.storedCardsFormScanCardTypePicker.update(viewModel.cardType)
      binding.storedCardsFormScanButton.update(viewModel.scanButton)
    } else {
      binding.storedCardsFormContainer.visibility = View.VISIBLE
      binding.storedCardsFormScanContainer.visibility = View.GONE
    }
  }

  override fun launchScan() {
    // Enum identity check; any scanType other than CAMERA or NFC falls through without launching
    // anything.
    if (scanType === ScanType.CAMERA) {
      launchCameraScan()
    } else if (scanType === ScanType.NFC) {
      launchNfcScan()
    }
  }

  private fun launchCameraScan() {
    val scanIntent = Intent(this, CardIOActivity::class.java)
    // Expiry is required and manual entry is suppressed, so a returned result normally carries a
    // card number read by the camera.
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
    scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
    scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
    scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
    scanIntent.putExtra(
      CardIOActivity.EXTRA_GUIDE_COLOR,
      ContextCompat.getColor(this, R.color.iberia_light_red)
    )
    scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)

    // The request code must match the check in `onActivityResult`, or the scanned card is never
    // read back.
    startActivityForResult(scanIntent, Constants.INTENT_CARD_SCAN)
    // The hint toast appears 1.5 seconds later, after the scanner screen has had time to open.
    runAfter({
      showToast(null, getString(R.string.alert_creditcard_scan_local), false)
    }, 1500)
  }

  private fun launchNfcScan() {
    val iberiaDialogViewModel = IberiaDialogViewModel(
      getString(R.string.alert_scan_card_nfc_title),
      getString(R.string.alert_scan_card_nfc_instructions),
      getString(R.string.button_cancel),
      null,
      {
        // The cancel button stops the read before dismissing. Dismissal also fires the listener
        // below, but hideNfcDialogs checks isShowing, so the second pass does not dismiss anything
        // again.
        finishNfcReadCard()
        it.dismiss()
      },
      null,
      true
    )
    nfcScanDialog =
      IberiaDialog(
        this,
        iberiaDialogViewModel
      ).apply {
        setOnDismissListener {
          finishNfcReadCard()
        }
        show()
      }
    // NFC dispatch stays enabled until finishNfcReadCard disables it, whether the user cancels,
    // dismisses the dialog or the read completes.
    cardNfcUtils.enableDispatch()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Each delivered intent starts a fresh read task, and that task reports back through the
    // callbacks in the region below.
    cardNfcAsyncTask = CardNfcAsyncTask.Builder(this, intent, false).build()
  }

  // region CardNfcAsyncTask callbacks

  override fun startNfcReadCard() {
    nfcScanProgressDialog = ProgressDialog(this).apply {
      setMessage(
        getString(R.string.alert_scan_card_nfc_progress)
      )
      isIndeterminate = true
      // The progress dialog cannot be cancelled, so only a task callback closes it.
      setCancelable(false)
      show()
    }
  }

  override fun cardIsReadyToRead() {
    presenter.onFieldChanged(
      BasePaymentViewController.Id.CARD_NUMBER,
      cardNfcAsyncTask?.cardNumber
    )
    presenter.onFieldChanged(
      BasePaymentViewController.Id.EXPIRATION,
      CardExpiration(cardNfcAsyncTask?.cardExpireDate)
    )
    hideNfcDialogs()
    // Vibrates for 250 ms to confirm a successful read before the scan view is hidden.
    AndroidUtils.vibrate(applicationContext, 250L)
    presenter.hideScanView()
  }

  override fun doNotMoveCardSoFast() {
    hideNfcDialogs()
    showError(R.string.alert_scan_card_nfc_too_fast)
  }

  override fun finishNfcReadCard() {
    hideNfcDialogs()
    cardNfcUtils.disableDispatch()
  }

  override fun unknownEmvCard() {
    hideNfcDialogs()
    showError(R.string.alert_scan_card_nfc_read_error)
  }

  override fun cardWithLockedNfc() {
    // A card with locked NFC is treated like an unreadable card and shows the same read error.
    unknownEmvCard()
  }

  private fun hideNfcDialogs() {
    nfcScanDialog?.let {
      if (it.isShowing) {
        it.dismiss()
      }
    }
    nfcScanProgressDialog?.let {
      if (it.isShowing) {
        it.dismiss()
      }
    }
  }

  // endregion

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Obtain the CreditCard
    if (requestCode == Constants.INTENT_CARD_SCAN) {
      if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
        // The hasExtra check just above guards this non-null assertion; a null parcel under that
        // key would still throw.
        val scanResult = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)!!
        presenter.onFieldChanged(BasePaymentViewController.Id.CARD_NUMBER, scanResult.cardNumber)
        // Expiry and CVV are forwarded only when the scanner supplied usable values, so earlier
        // field values are kept otherwise.
        if (scanResult.isExpiryValid) {
          presenter.onFieldChanged(
            BasePaymentViewController.Id.EXPIRATION,
            CardExpiration(scanResult.expiryMonth, scanResult.expiryYear)
          )
        }
        if (scanResult.cvv != null) {
          presenter.onFieldChanged(BasePaymentViewController.Id.CVV, scanResult.cvv)
        }
        presenter.hideScanView()
      }
    }
  }

  override fun navigateToStoredCards(toastText: String?) {
    // Returns RESULT_OK to the caller that started this screen for a result, with the message
    // under the "toastText" extra; the value may be null.
    setResult(RESULT_OK, Intent().putExtra("toastText", toastText))
    finish()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    // Returning true lets the options menu be displayed.
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // android.R.id.home is the toolbar back icon set in onCreate; it closes the screen without
    // setting a result.
    return if (item.itemId === android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}
