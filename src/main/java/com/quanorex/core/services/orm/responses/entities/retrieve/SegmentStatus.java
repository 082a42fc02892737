/*
 * Classifies a segment's check-in state by matching its code against three fixed strings; each
 * is-method is an exact, case-sensitive match, so "checked" matches none of them.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve;

public class SegmentStatus {
    private String code;
    private String message;
    private final String uncheckable = "UNCHECKABLE";
    private final String checked = "CHECKED";
    private final String checkable = "CHECKABLE";

    /**
     * The code must be set first, because with a null code each of these checks throws
     * NullPointerException.
     */
    public boolean isUncheckable() {
        return code.equals(uncheckable);
    }

    public boolean isChecked() {
        return code.equals(checked);
    }

    public boolean isCheckable() {
        return code.equals(checkable);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
