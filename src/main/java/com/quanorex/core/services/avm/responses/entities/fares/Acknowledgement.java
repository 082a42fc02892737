/*
 * Message paired with a flag saying whether an acknowledgement is required.
 */
package com.quanorex.core.services.avm.responses.entities.fares;

/**
 * Class Acknowledgement.
 *
 */
public class Acknowledgement {
    /** message **/
    private String message;

    /** required **/
    private boolean required;

    public String getMessage() {
        return message;
    }

    public boolean isRequired() {
        return required;
    }

}
