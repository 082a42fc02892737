package com.quanorex.checkin.net.listeners

import com.quanorex.checkin.responses.models.CheckinError
import com.quanorex.common.payment.common.net.response.DS3Response
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.ass.responses.PayAndIssueResponse

/**
 * Outcomes of the pay-and-issue call made after payment; each error case gets the server's
 * DefaultErrorResponse so the caller can react to it separately.
 */
interface PostPaymentListener : CheckinServiceListener {
  fun onPostPaymentIncoherence (defaultErrorResponse: DefaultErrorResponse)    //el importe calculado no concuerda al enviar el payAndIssue
  fun onPostPaymentNothingToPay (defaultErrorResponse: DefaultErrorResponse)   //error payandissue - no hay nada que pagar
  fun onPostPaymentCriticalError (defaultErrorResponse: DefaultErrorResponse)  //cualquier error adicional
  fun onPayAndIssueSuccess (response: PayAndIssueResponse, code : Int) //PayAndIssue Started
  fun onEmptyPayAndIssue ()
  fun onPostPaymentFailedToUpdateStoredCard (profileCardUpdateError : CheckinError)
  fun on3dsRequired (ds3Response : DS3Response)
}
