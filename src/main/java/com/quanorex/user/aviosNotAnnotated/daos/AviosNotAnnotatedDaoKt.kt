/*
 * Defines the programme identifier sent with every avios request.
 */
@file:JvmName("AviosNotAnnotatedDaoKt")

package com.quanorex.user.aviosNotAnnotated.daos

const val PROGRAMME_IDENTIFIER = "IBP"
