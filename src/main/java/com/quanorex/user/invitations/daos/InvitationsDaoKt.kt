@file:JvmName("InvitationsDaoKt")

package com.quanorex.user.invitations.daos

/** MGM program identifier */
const val PROGRAMME_IDENTIFIER = "IBP"

/** MGM invitation type */
const val INVITATION_TYPE = "MGM_INVITATION"

/** MGM invitation direction */
const val INVITATION_DIRECTION = "SENT"

/** API key header key */
const val API_KEY = "api_key"
