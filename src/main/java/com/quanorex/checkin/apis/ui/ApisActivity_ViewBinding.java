/*
 * Binds views of the passenger document check-in screen into the activity after super(target,
 * source) runs with the same source. Twenty views are bound: navigation, adult and infant document
 * forms, menu options, a save-documents checkbox and emergency contact fields. unbind nulls the
 * same twenty fields and then calls the superclass unbind. No click listeners are attached here.
 */
package com.quanorex.checkin.apis.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.checkin.apis.ui.views.ApisPassengerNavigationView;
import com.quanorex.checkin.apis.ui.views.PassengerApisView;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;

public class ApisActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * This class keeps its own reference, so its unbind can guard and clear it independently of
     * the superclass.
     */
    private ApisActivity target;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity's window can be
     * found.
     */
    public ApisActivity_ViewBinding(ApisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApisActivity_ViewBinding(ApisActivity target, View source) {
        // The superclass constructor runs before this.target is set and before any lookup below.
        super(target, source);

        this.target = target;

        target.apisPassengerNavigationView = Utils.findRequiredViewAsType(source, R.id.apisPassengerNavigationView, "field 'apisPassengerNavigationView'", ApisPassengerNavigationView.class);
        target.passengerApisView = Utils.findRequiredViewAsType(source, R.id.passengerApisView, "field 'passengerApisView'", PassengerApisView.class);
        target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimerView, "field 'disclaimerView'", LinearLayout.class);
        target.skipCheckinButtonBottom = Utils.findRequiredViewAsType(source, R.id.skipCheckinButtonBottom, "field 'skipCheckinButtonBottom'", CustomTextView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", CustomTextView.class);
        target.infantPassengerNameText = Utils.findRequiredViewAsType(source, R.id.infantPassengerNameText, "field 'infantPassengerNameText'", CustomTextView.class);
        target.infantPassengerApisView = Utils.findRequiredViewAsType(source, R.id.infantPassengerApisView, "field 'infantPassengerApisView'", PassengerApisView.class);
        // The infant name, form and container are required even when no infant travels, so the
        // layout must always contain them.
        target.infantPassengerContainer = Utils.findRequiredViewAsType(source, R.id.infantPassengerContainer, "field 'infantPassengerContainer'", LinearLayout.class);
        target.frequentFlyerMenuOption = Utils.findRequiredViewAsType(source, R.id.frequentFlyerMenuOption, "field 'frequentFlyerMenuOption'", NavigateToSectionView.class);
        target.additionalInformationMenuOption = Utils.findRequiredViewAsType(source, R.id.additionalInformationMenuOption, "field 'additionalInformationMenuOption'", NavigateToSectionView.class);
        // This id is taken from com.zenmeto.R rather than the app's R, so switching the import
        // changes which id is looked up.
        target.scrollView = Utils.findRequiredViewAsType(source, com.zenmeto.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // parentContainer is fetched as a plain View with no type check.
        target.parentContainer = Utils.findRequiredView(source, R.id.parentContainer, "field 'parentContainer'");
        // Field names differ from ids here: saveDocumentsContainer is bound to
        // R.id.saveDocumentContainer, and etEmergencyPhone below is bound to
        // R.id.EmergencyPhoneTextInput. Renaming an id in the layout requires the matching change
        // here.
        target.saveDocumentsContainer = Utils.findRequiredViewAsType(source, R.id.saveDocumentContainer, "field 'saveDocumentsContainer'", LinearLayout.class);
        target.saveDocsCheck = Utils.findRequiredViewAsType(source, R.id.saveDocsCheck, "field 'saveDocsCheck'", CheckBox.class);
        target.llEmergencyField = Utils.findRequiredViewAsType(source, R.id.llEmergencyField, "field 'llEmergencyField'", LinearLayout.class);
        target.emergencyContactNameView = Utils.findRequiredViewAsType(source, R.id.emergencyContactNameView, "field 'emergencyContactNameView'", CustomEditTextLayout.class);
        target.phonePrefixPicker = Utils.findRequiredViewAsType(source, R.id.phonePrefixPicker, "field 'phonePrefixPicker'", PickerTextField.class);
        // The two switches use separate ids, so swapping them in the layout swaps which field each
        // one reaches.
        target.emergencyContactSwitch1 = Utils.findRequiredViewAsType(source, R.id.emergencyContactSwitch1, "field 'emergencyContactSwitch1'", CustomSwitchView.class);
        target.emergencyContactSwitch2 = Utils.findRequiredViewAsType(source, R.id.emergencyContactSwitch2, "field 'emergencyContactSwitch2'", CustomSwitchView.class);
        target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.EmergencyPhoneTextInput, "field 'etEmergencyPhone'", CustomEditTextLayout.class);
    }

    @Override
    public void unbind() {
        ApisActivity target = this.target;
        // A second unbind throws here, before any field or the superclass is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These twenty assignments mirror the constructor. A field left out here keeps its view
        // after unbind.
        target.apisPassengerNavigationView = null;
        target.passengerApisView = null;
        target.disclaimerView = null;
        target.skipCheckinButtonBottom = null;
        target.submitButton = null;
        target.infantPassengerNameText = null;
        target.infantPassengerApisView = null;
        target.infantPassengerContainer = null;
        target.frequentFlyerMenuOption = null;
        target.additionalInformationMenuOption = null;
        target.scrollView = null;
        target.parentContainer = null;
        target.saveDocumentsContainer = null;
        target.saveDocsCheck = null;
        target.llEmergencyField = null;
        target.emergencyContactNameView = null;
        target.phonePrefixPicker = null;
        target.emergencyContactSwitch1 = null;
        target.emergencyContactSwitch2 = null;
        target.etEmergencyPhone = null;

        // Called last, so this class's fields are cleared before the superclass tears down its own
        // bindings.
        super.unbind();
    }
}
