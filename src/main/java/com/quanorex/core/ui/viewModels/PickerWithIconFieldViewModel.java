/*
 * Field view model whose value is a credit-card selectable and which also carries the list of
 * options to choose from; the three trailing base arguments are fixed to null, false and null.
 */
package com.quanorex.core.ui.viewModels;

import com.quanorex.core.models.PickerForCreditCardSelectable;

import java.util.List;

public class PickerWithIconFieldViewModel extends FieldViewModel<PickerForCreditCardSelectable> {
    /**
     * Kept as the reference the constructor received, not a copy, and returned as is; it is null
     * only if null was passed in.
     */
    private List<PickerForCreditCardSelectable> valueList;

    public PickerWithIconFieldViewModel(String id,
                                        String hint,
                                        PickerForCreditCardSelectable value,
                                        boolean isVisible,
                                        boolean isEnabled,
                                        boolean isValid,
                                        boolean isDirty,
                                        List<PickerForCreditCardSelectable> valueList) {
        super(id, hint, value, isVisible, isEnabled, isValid, isDirty, null, false, null);
        this.valueList = valueList;
    }

    public List<PickerForCreditCardSelectable> getValueList() {
        return valueList;
    }
}
