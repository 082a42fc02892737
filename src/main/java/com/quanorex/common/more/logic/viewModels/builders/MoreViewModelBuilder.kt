/*
 * Builds the grid model by listing entries in a fixed display order, with text resolved through
 * LocalizationUtils, then packing them into rows of two. The chatbot entry is null unless the
 * locale language is in a short list, and it is dropped before indexing, so rows are paired only
 * from the items actually shown.
 */
package com.quanorex.common.more.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.more.logic.viewModels.MoreItemViewModel
import com.quanorex.common.more.logic.viewModels.MoreViewModel
import javax.inject.Inject

/**
 * LocalizationUtils supplies both the entry texts and the current locale that decides whether the
 * chatbot appears.
 */
class MoreViewModelBuilder @Inject constructor(private val localizationUtils: LocalizationUtils) {

    /**
     * Reads the locale and strings on every call, so the result reflects the language current at
     * that moment.
     */
    fun build(): MoreViewModel {
        // With the chatbot there are eight items, making four full rows; without it, seven items
        // make three pairs plus a last row holding only TYPEFORM.
        return listOf(
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.DRAVINO, R.drawable.ic_dravino__more_,
                        localizationUtils.get(R.string.label_more_dravino_title),
                        localizationUtils.get(R.string.label_more_dravino_desc)),
                // The chatbot is only offered for these languages
                if (listOf("es", "ca", "en").contains(localizationUtils.getCurrentLocale().language))
                    MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.CHATBOT, R.drawable.ic_chatbot_red,
                            localizationUtils.get(R.string.label_more_chatbot),
                            localizationUtils.get(R.string.label_more_chatbot_desc1))
                else null,
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.HOTELS, R.drawable.ic_hotels,
                        localizationUtils.get(R.string.label_hotels),
                        localizationUtils.get(R.string.label_hotels_desc)),
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.CARS, R.drawable.ic_cars,
                        localizationUtils.get(R.string.label_coches),
                        localizationUtils.get(R.string.label_cars_desc)),
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.BOARDING_PASSES, R.drawable.ic_boarding_pass,
                        localizationUtils.get(R.string.title_boarding_passes),
                        localizationUtils.get(R.string.label_boarding_passes_desc)),
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.BAG_ON_BOARD, R.drawable.ic_bob,
                        localizationUtils.get(R.string.label_bob),
                        localizationUtils.get(R.string.label_bob_desc)),
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.SMARTVEL, R.drawable.ic_guide,
                        localizationUtils.get(R.string.label_more_smartvel_title),
                        localizationUtils.get(R.string.label_more_smartvel_desc)),
                MoreItemViewModel.GridItemViewModel(MoreItemViewModel.ItemType.TYPEFORM, R.drawable.ic_edit,
                        localizationUtils.get(R.string.label_typeform_title),
                        localizationUtils.get(R.string.label_typeform_subtitle))
        ).filterNotNull().withIndex().fold(mutableListOf(), { moreList: MutableList<MutableList<MoreItemViewModel.GridItemViewModel>>, item: IndexedValue<MoreItemViewModel.GridItemViewModel> ->
            // Group the items in rows of two
            moreList.apply {
                // Even indexes open a new row, so indexes 0 and 1 share the first row, 2 and 3 the
                // second, and so on.
                if (item.index % 2 == 0) {
                    add(mutableListOf())
                }
                // Index 0 always opens a row before the first add, so a row is present here; with
                // no items the lambda never runs and the result is an empty MoreViewModel.
                lastOrNull()?.add(item.value)
            }
        }).map { MoreItemViewModel(it) }.let(::MoreViewModel)
    }
}
