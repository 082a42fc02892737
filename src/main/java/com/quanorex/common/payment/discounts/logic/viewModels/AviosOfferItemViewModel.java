/*
 * Immutable row model: the constructor stores all four values as given, with no validation, and
 * the getters return them unchanged.
 */
package com.quanorex.common.payment.discounts.logic.viewModels;

/**
 * One Avios offer row; id is the required Avios count as a string.
 */
public class AviosOfferItemViewModel {
    private final String id;
    /**
     * Selection is fixed at construction, so marking another row selected means building new
     * instances.
     */
    private final boolean selected;
    private final String label;
    private final String subLabel;

    public AviosOfferItemViewModel(String id, boolean selected, String label, String subLabel) {
        this.id = id;
        this.selected = selected;
        this.label = label;
        this.subLabel = subLabel;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }
}
