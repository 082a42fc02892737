/*
 * Contract between the check-in document presenter and its screen: the presenter pushes a view
 * model through update, requests navigation, pickers and scrolling, and reads back whether the
 * user asked to save documents. The nested enums name the individual inputs that view callbacks
 * report, grouped as basic info, document, address and emergency contact.
 */
package com.quanorex.checkin.apis.ui;

import com.quanorex.checkin.apis.logic.viewModels.ApisViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;
import com.quanorex.core.models.PickerSelectable;

import java.util.List;

public interface ApisViewController extends CheckinBaseViewController {

    void update(ApisViewModel data);

    void navigateToUpgradingView();

    void navigateToAncillariesList();

    void navigateToContactInfoView(String passengerId);

    void navigateToFrequentFlyerSelectionView(String passengerId);

    void openDestinationAddressStatePicker();

    void openHomeAddressStatePicker();

    void navigateToApisStart();

    void scrollToTop();

    void showSavedDocumentsForPassenger(List<PickerSelectable> savedDocuments);

    void showSaveDocumentsContainer( boolean showSaveDocsContainer );

    /**
     * The only query in the contract; every other method is a void command the view carries out.
     */
    boolean requestedToSaveDocs();

    void navigateToManageDocs();

    enum BasicInfoField {
        TITLE,
        GENDER,
        NAME,
        SURNAME,
        BIRTH_DATE,
        CITY_OF_BIRTH,
        NATIONALITY,
    }

    enum DocumentField {
        DOC_LABEL,
        DOC_TYPE,
        NUM_DOC,
        ISSUE_DOC,
        EXPIRY_DOC,
        CNTRY_DOC,
        BIRTH_DATE,
        RESIDENT_NUMBER
    }

    enum AddressField {
        ADDRESS_LABEL,
        ADDRESS,
        ADDRESS_CITY,
        ADDRESS_STATE,
        ADDRESS_STATE_PICKER,
        ADDRESS_ZIP,
        ADDRESS_COUNTRY,
        ADDRESS_TRANSIT,
    }

    enum EmergencyContactField {
        EMERGENCY_CONTACT_NAME,
        EMERGENCY_CONTACT_PHONE,
        EMERGENCY_CONTACT_PHONE_CODE,
        EMERGENCY_CHECK1,
        EMERGENCY_CHECK2
    }
}
