/*
 * Pairs the sorted card list with bottom controls, which are null once three or more cards are
 * stored.
 */
package com.quanorex.user.storedcards.logic.viewModel

import com.quanorex.common.viewModels.BottomControlsViewModel

data class StoredCardsViewModel(val cards: List<ProfileCardViewModel>,
                                val bottomControls: BottomControlsViewModel?)
