/*
 * Check-in listener whose only added callback reports an APIs update error with a
 * PassengersErrorsResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.PassengersErrorsResponse;

public interface PutSecurityInformationErrorListener extends CheckinServiceListener {

  void onErrorUpdatingApis(PassengersErrorsResponse errorsResponse);
}
