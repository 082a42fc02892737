/*
 * Field view model holding a selected string plus the list of strings it can take, with the three
 * trailing base arguments fixed to null, false and null.
 */
package com.quanorex.core.ui.viewModels;

import java.util.List;

public class StringPickerFieldViewModel extends FieldViewModel<String> {
    /**
     * Kept as the reference passed in; getValueList returns that same list.
     */
    private List<String> valueList;

    public StringPickerFieldViewModel(String id,
                                      String hint,
                                      String value,
                                      boolean isVisible,
                                      boolean isEnabled,
                                      boolean isValid,
                                      boolean isDirty,
                                      List<String> valueList) {
        super(id, hint, value, isVisible, isEnabled, isValid, isDirty, null, false, null);
        this.valueList = valueList;
    }

    public List<String> getValueList() {
        return valueList;
    }
}
