/*
 * Holds one selectable sharing-format row: an id, a display label, a drawable resource for its
 * image and a checked flag. The checked flag is the only field that can change after construction.
 */
package com.quanorex.checkin.bpShare.logic.viewModels;

import androidx.annotation.DrawableRes;

public class BoardingPassFormatItemViewModel {

    public String getId() {
        return id;
    }

    private final String id, label;
    private boolean checked;

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public BoardingPassFormatItemViewModel(String id, String label, boolean checked, @DrawableRes int resourceImage) {
        this.id = id;
        this.label = label;
        this.checked = checked;
        this.resourceImage = resourceImage;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    // region image

    @DrawableRes
    private final int resourceImage;

    /**
     * Matches the exact, case-sensitive label text, so a label of "pdf" or a translated label
     * returns false. A null label throws NullPointerException.
     */
    public boolean isPDF() {
        return label.equals("PDF");
    }

    public int getResourceImage() {
        return resourceImage;
    }

    // endregion
}
