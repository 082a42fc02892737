/*
 * Read-only holder of an advice message and its Acknowledgement; both getters return null while
 * the fields are unset.
 */
package com.quanorex.core.services.avm.responses.entities.fares;

/**
 * Class Advice.
 *
 */
public class Advice {
    /** message **/
    private String message;

    /** acknowledgement **/
    private Acknowledgement acknowledgement;

    public String getMessage() {
        return message;
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

}
