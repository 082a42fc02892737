/*
 * Same onErrorUpdatingApis callback as PutSecurityInformationErrorListener, plus the generic
 * onSuccess with T bound to Void.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.PassengersErrorsResponse;

public interface PutSecurityInformationListener extends GenericCheckinServiceListener<Void> {

  void onErrorUpdatingApis(PassengersErrorsResponse errorsResponse);
}
