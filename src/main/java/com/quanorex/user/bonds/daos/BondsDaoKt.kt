/*
 * String constants for bond requests; PROGRAMME_IDENTIFIER goes into every bond fetch.
 */
@file:JvmName("BondsDaoKt")

package com.quanorex.user.bonds.daos

const val API_KEY = "api_key"

const val PROGRAMME_IDENTIFIER = "IBP"
const val INVITATION_TYPE = "MGM_INVITATION"
const val INVITATION_DIRECTION = "SENT"
