/*
 * Generic check-in listener with T bound to Void and no added callbacks.
 */
package com.quanorex.checkin.net.listeners;

public interface UpdateAditionalInformationListener extends GenericCheckinServiceListener<Void> {

    
}
