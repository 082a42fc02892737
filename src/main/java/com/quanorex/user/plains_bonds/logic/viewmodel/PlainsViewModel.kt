/*
 * Holds the plains list handed to the view, and that list may be null.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.user.bonds.domain.Plain

data class PlainsViewModel(val plains: List<Plain>?)
