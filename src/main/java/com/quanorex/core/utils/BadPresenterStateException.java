/*
 * Checked exception whose message falls back to a fixed default text when null is passed in.
 */
package com.quanorex.core.utils;

public class BadPresenterStateException extends Exception {

    public BadPresenterStateException(String message) {
        super(message != null ? message : "Bad registerPresenter state");
    }
}
