package com.quanorex.common.ancillaries.old;

/**
 * Holds a title and a description, read only through the two getters.
 */
public class Coverage {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
