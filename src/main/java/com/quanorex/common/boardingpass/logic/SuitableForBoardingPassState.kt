/*
 * Describes flow state that can supply boarding passes: a fixed flow id and methods response, plus
 * a writable pass list and shared type.
 */
package com.quanorex.common.boardingpass.logic

import com.quanorex.checkin.models.boardingPasses.BoardingPass
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse

interface SuitableForBoardingPassState {
  val flowId: String
  val boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse

  var boardingPasses: List<BoardingPass>
  var sharedType: String?
}
