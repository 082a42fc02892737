/*
 * Holds a serializable email and phone contact whose fields all have defaults, so it can be built
 * with no arguments.
 */
package com.quanorex.android.domain.entities.user

import java.io.Serializable

data class InfoContact(
  val email: String = "",
  val prefixPhoneCode: String = "",
  val phoneNumber: String = "",
):Serializable
