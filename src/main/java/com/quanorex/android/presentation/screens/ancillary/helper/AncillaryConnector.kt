/*
 * Declares AncillaryConnector, an interface with no members, so implementing it adds no methods.
 */
package com.quanorex.android.presentation.screens.ancillary.helper

interface AncillaryConnector
