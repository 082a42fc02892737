/*
 * Carries the sent and accepted request counts as plain Int values.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

data class AviosNotAnnotatedViewModel (val sentAviosNotAnnotated: Int,
                                       val acceptedAviosNotAnnotated: Int)
