/*
 * Screen where a passenger's identity, document, visa, address and emergency-contact details are
 * entered, in one of two modes chosen by the ONLY_GENDER intent extra: the full form driven by
 * ApisPresenter, or a reduced form driven by GenderOnlyPresenter. onCreate inflates the binding,
 * reads the mode, attaches the matching presenter and wires view callbacks to it. The presenter
 * then pushes state back through update() and the other ApisViewController methods. The onlyGender
 * flag keeps attach, reattach and listener wiring aimed at the same presenter.
 */
package com.quanorex.checkin.apis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quanorex.android.R;
import com.quanorex.android.databinding.ActivityApisBinding;
import com.quanorex.checkin.apis.logic.ApisPresenter;
import com.quanorex.checkin.apis.logic.GenderOnlyPresenter;
import com.quanorex.checkin.apis.logic.viewModels.ApisViewModel;
import com.quanorex.checkin.apis.logic.viewModels.PassengerFieldsViewModel;
import com.quanorex.checkin.ui.activities.UpgradingActivity;
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.ui.views.BottomListPickerView;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action2;
import rx.functions.Func1;

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity.class)
public class ApisActivity extends Hilt_ApisActivity implements ApisViewController {

    /**
     * Assigned in onCreate, and every other method reads views from it, so none of them may run
     * before onCreate has inflated the layout.
     */
    private ActivityApisBinding binding;
    /**
     * Set once in onCreate from the intent; onResume reads it to reattach the same presenter
     * onCreate attached, so changing it later would split attach and reattach between the two
     * presenters.
     */
    private boolean onlyGender = false;

    /**
     * Intent extra key: a caller passes true to open the reduced form, and a missing extra means
     * the full form.
     */
    public final static String ONLY_GENDER = "ONLY_GENDER";

    /**
     * Injected in both modes, but attached and given listeners only when onlyGender is false.
     */
    @Inject
    ApisPresenter apisPresenter;

    /**
     * Receives the view callbacks instead of apisPresenter only when onlyGender is true.
     */
    @Inject
    GenderOnlyPresenter genderOnlyPresenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing true attaches the inflated layout to the container from prepareBindingContainer,
        // and every later step in onCreate reads views through this binding.
        binding = ActivityApisBinding.inflate(getLayoutInflater(), prepareBindingContainer(), true);
        setupLayout();

        // Toolbar
        setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back);
        setTitle(getResources().getString(R.string.title_apis));

        // Defaults to false, so an intent without the extra opens the full form.
        onlyGender = getIntent().getBooleanExtra( ONLY_GENDER, false );

        // Attach and listener wiring choose the same presenter, so clicks go to the presenter that
        // was given this view.
        if ( ! onlyGender ) {
            apisPresenter.onAttach(this);
            setListeners();
        } else {
            genderOnlyPresenter.onAttach(this);
            setGenderListeners();
        }



        // Clicking the save-documents checkbox moves focus to the parent container, taking it off
        // any text field being edited.
        binding.saveDocsCheck.setOnClickListener( v -> binding.parentContainer.requestFocus());
    }

    /**
     * Wires only menu options, bottom buttons, basic-info updates and passenger navigation;
     * document, visa, address, infant and emergency-contact callbacks are left unset in this mode.
     */
    private void setGenderListeners() {

        binding.additionalInformationMenuOption.setOnClickListener(v -> genderOnlyPresenter.onPassengerAdditionalInfoClick());
        binding.frequentFlyerMenuOption.setOnClickListener(v -> genderOnlyPresenter.onPassengerFrequentFlyerInfoClick());
        binding.skipCheckinButtonBottom.setOnClickListener(v -> genderOnlyPresenter.onSkipButtonClick());
        binding.disclaimerView.setOnClickListener(v -> genderOnlyPresenter.onDisclaimerViewClick());
        binding.submitButton.setOnClickListener(v -> genderOnlyPresenter.onSubmitButtonClick());

        binding.passengerApisView.onBasicInfoFieldUpdated(genderOnlyPresenter::onBasicInfoFieldUpdated);

        binding.passengerNavigationView.onNextPassengerClick(genderOnlyPresenter::onNextPassengerClick);
        binding.passengerNavigationView.onPrevPassengerClick(genderOnlyPresenter::onPrevPassengerClick);
    }

    /**
     * Connects each input view to its ApisPresenter handler. Kotlin-typed listeners, such as the
     * address and emergency-contact ones, get lambdas that return Unit.INSTANCE because those
     * listeners expect a Kotlin function result.
     */
    private void setListeners() {
        // Passenger
        binding.passengerApisView.onBasicInfoFieldUpdated(apisPresenter::onBasicInfoFieldUpdated);
        binding.passengerApisView.onMandatoryDocumentFieldUpdated(apisPresenter::onMandatoryDocumentFieldUpdated);
        binding.passengerApisView.onOptionalDocumentFieldUpdated(apisPresenter::onOptionalDocumentFieldUpdated);
        binding.passengerApisView.onVisaDocumentFieldUpdated(apisPresenter::onVisaDocumentFieldUpdated);
        binding.passengerApisView.onDestinationAddressFieldUpdated(((addressField, s) -> {
            apisPresenter.onDestinationAddressFieldUpdated(addressField, s);
            return Unit.INSTANCE;
        }));
        binding.passengerApisView.onDestinationAddressStatesRequired(apisPresenter::onDestinationAddressStatesRequired);
        binding.passengerApisView.onHomeAddressFieldUpdated(((addressField, s) -> {
            apisPresenter.onHomeAddressFieldUpdated(addressField, s);
            return Unit.INSTANCE;
        }));
        binding.passengerApisView.onHomeAddressStatesRequired(apisPresenter::onHomeAddressStatesRequired);

        // Infant
        binding.infantPassengerApisView.onBasicInfoFieldUpdated(apisPresenter::onInfantBasicInfoFieldUpdated);
        binding.infantPassengerApisView.onMandatoryDocumentFieldUpdated(apisPresenter::onInfantMandatoryDocumentFieldUpdated);
        binding.infantPassengerApisView.onOptionalDocumentFieldUpdated(apisPresenter::onInfantOptionalDocumentFieldUpdated);
        binding.infantPassengerApisView.onVisaDocumentFieldUpdated(apisPresenter::onInfantVisaDocumentFieldUpdated);

        binding.skipCheckinButtonBottom.setOnClickListener(v -> apisPresenter.onSkipButtonClick()); // Skip checkin
        binding.disclaimerView.setOnClickListener(v -> apisPresenter.onDisclaimerViewClick());
        binding.submitButton.setOnClickListener(v -> apisPresenter.onSubmitButtonClick());
        binding.additionalInformationMenuOption.setOnClickListener(v -> apisPresenter.onPassengerAdditionalInfoClick());
        binding.frequentFlyerMenuOption.setOnClickListener(v -> apisPresenter.onPassengerFrequentFlyerInfoClick());

        //Emergency contact
        binding.emergencyContactSwitch1.onSwitchChange(checked -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CHECK1, checked);
            return Unit.INSTANCE;
        });

        binding.emergencyContactSwitch2.onSwitchChange(checked -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CHECK2, checked);
            return Unit.INSTANCE;
        });

        // Only the first switch's text is wired to the presenter; the anonymous Function0 behaves
        // like the lambdas above.
        binding.emergencyContactSwitch1.onTextClicked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                apisPresenter.emergencyCheckTextPressed();
                return Unit.INSTANCE;
            }
        });

        binding.passengerNavigationView.onNextPassengerClick(apisPresenter::onNextPassengerClick);
        binding.passengerNavigationView.onPrevPassengerClick(apisPresenter::onPrevPassengerClick);

        binding.EmergencyPhoneTextInput.onTextChange(s -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_PHONE, s);
            return Unit.INSTANCE;
        });

        binding.emergencyContactNameView.onTextChange(s -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_NAME, s);
            return Unit.INSTANCE;
        });

        // The picker passes the selected item and its position, and only the item's id is
        // forwarded as the phone-code value.
        binding.phonePrefixPicker.onItemSelected((s, integer) -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_PHONE_CODE, s.getId());
            return Unit.INSTANCE;
        });


        binding.EmergencyPhoneTextInput.onTextChange(s -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_PHONE, s);
            return Unit.INSTANCE;
        });

        binding.emergencyContactNameView.onTextChange(s -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_NAME, s);
            return Unit.INSTANCE;
        });

        binding.phonePrefixPicker.onItemSelected((s, integer) -> {
            apisPresenter.onEmergencyContactUpdated(EmergencyContactField.EMERGENCY_CONTACT_PHONE_CODE, s.getId());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume(boolean firstAttach) {
        super.onResume(firstAttach);
        if (!firstAttach && ! onlyGender ) { apisPresenter.onReattach(this); }
        if (!firstAttach && onlyGender ) { genderOnlyPresenter.onReattach(this); }
    }

    @Override
    public void update(ApisViewModel viewModel) {
        // Passengers bind
        binding.passengerNavigationView.bind(viewModel.getApisPassengerNavigationViewModel());
        binding.passengerApisView.bind(viewModel.getPassengerFieldsViewModel());

        // Bottom buttons
        binding.skipCheckinButtonBottom.setVisibility(viewModel.shouldShowSkipButton() ? View.VISIBLE : View.GONE);
        binding.submitButton.update(viewModel.getSubmitButtonFieldViewModel());

        // Infant
        PassengerFieldsViewModel infantPassengerFieldsViewModel = viewModel.getInfantPassengerFieldsViewModel();

        // A null infant model only hides the container; the infant view keeps its previous binding
        // and is not cleared.
        if (infantPassengerFieldsViewModel != null) {
            binding.infantPassengerNameText.setText(viewModel.getInfantPassengerName());
            binding.infantPassengerApisView.bind(infantPassengerFieldsViewModel);
            binding.infantPassengerContainer.setVisibility(View.VISIBLE);
        } else {
            binding.infantPassengerContainer.setVisibility(View.GONE);
        }

        // Additional Options (Frequent Flyer and Address)
        binding.frequentFlyerMenuOption.bindText(getString(R.string.label_frequent_flyer_card));
        binding.additionalInformationMenuOption.bindText(getString(R.string.label_contact_info));
        binding.additionalInformationMenuOption.setVisibility(viewModel.showAdditionalInfoOption() ? View.VISIBLE : View.GONE);

        // The emergency block shows only when its name model exists and is marked visible. The
        // phone prefix and number views are updated only in this branch, so while hidden they keep
        // their last values.
        if (viewModel.getEmergencyNameViewModel() != null && viewModel.getEmergencyNameViewModel().getVisible()) {
            binding.emergencyContactNameView.update(viewModel.getEmergencyNameViewModel());
            binding.llEmergencyField.setVisibility(View.VISIBLE);
            binding.phonePrefixPicker.update(viewModel.emergencyPhoneViewModel());
            binding.EmergencyPhoneTextInput.update(viewModel.getPhoneViewModel());
        }
        else {
            binding.llEmergencyField.setVisibility(View.GONE);
        }
    }

    @Override
    public void openDestinationAddressStatePicker() {
        binding.passengerApisView.openDestinationAddressStatePicker();
    }

    @Override
    public void openHomeAddressStatePicker() {
        binding.passengerApisView.openHomeAddressStatePicker();
    }

    @Override
    public void navigateToApisStart() {
        // Starts a new instance of this screen and finishes the current one, so the two are not
        // stacked.
        startActivity(ApisActivity.class);
        finish();
    }

    @Override
    public void navigateToUpgradingView() {
        // Unlike navigateToApisStart, this does not call finish, so this screen stays underneath.
        startActivity(UpgradingActivity.class);
    }

    @Override
    public void navigateToAncillariesList() {

        Intent intent = new Intent(this, AncillaryListActivity.class);
        // Passes Flow.CHECKIN to the ancillary list screen under the "flow" key.
        intent.putExtra("flow", Flow.CHECKIN);
        startActivity(intent);
    }

    @Override
    public void navigateToContactInfoView(String passengerId) {
        CheckinNavigator.navigateToCheckinContactInfo(this, passengerId);
    }

    @Override
    public void scrollToTop() {
        binding.scrollView.scrollTo(0,0);
    }

    @Override
    public void showSavedDocumentsForPassenger(List<PickerSelectable> savedDocuments) {

        BottomListPickerView<PickerSelectable> documentsPickerBottomListPickerView = new BottomListPickerView<>(this);
        documentsPickerBottomListPickerView.show();
        documentsPickerBottomListPickerView.onItemSelected((Action2<PickerSelectable, Integer>) (selectable, integer) -> {
            showKeyBoard();
            apisPresenter.onSavedDocumentSelected(selectable);
        });
        documentsPickerBottomListPickerView.setTitle(getResources().getString(R.string.label_flight_documents));
        documentsPickerBottomListPickerView.bind(savedDocuments, (Func1<PickerSelectable, PickerSelectable>) pickerSelectable -> pickerSelectable);
        documentsPickerBottomListPickerView.onClose(documentsPickerBottomListPickerView::dismiss);
        documentsPickerBottomListPickerView.setDismissOnPick(true);
    }

    @Override
    public void showSaveDocumentsContainer(boolean showSaveDocsContainer) {
        if (showSaveDocsContainer) binding.saveDocumentContainer.setVisibility(View.VISIBLE);
        else binding.saveDocumentContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean requestedToSaveDocs() {
        if (binding.saveDocsCheck.isChecked()) return true;
        else return false;
    }

    @Override
    public void navigateToManageDocs() {
        CheckinNavigator.navigateToManageDocs(this);
        // No-op resources for both enter and exit, so the documents screen opens without a
        // transition.
        overridePendingTransition(com.quanorex.android.R.anim.animation_none, com.quanorex.android.R.anim.animation_none);
    }

    /**
     * SHOW_IMPLICIT makes this a non-forced request for the soft keyboard on the passenger view,
     * which the system may decline.
     */
    private void showKeyBoard(){
        (( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE )).showSoftInput(binding.passengerApisView, InputMethodManager.SHOW_IMPLICIT );
    }

    @Override
    public void clearFocus() {
        binding.parentContainer.requestFocus();
    }

    @Override
    public void navigateToFrequentFlyerSelectionView(String passengerId) {
        CheckinNavigator.navigateToFrequentFlyer(this, passengerId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here, routed through onBackPressed; other items go
        // to the superclass.
        if (item.getItemId() != android.R.id.home) { return super.onOptionsItemSelected(item); }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back handling in the parent classes is skipped.
        finish();
    }

    @Override
    public ApisPresenter getPresenter() {
        return apisPresenter;
    }
}
