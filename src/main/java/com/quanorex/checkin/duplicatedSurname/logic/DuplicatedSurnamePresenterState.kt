/*
 * Mutable form state: check-in id and message from setIntentData, plus the editable name and
 * surname.
 */
package com.quanorex.checkin.duplicatedSurname.logic

data class DuplicatedSurnamePresenterState(var checkinId: String,
                                           var message: String,
                                           var surname: String,
                                           var name: String)
