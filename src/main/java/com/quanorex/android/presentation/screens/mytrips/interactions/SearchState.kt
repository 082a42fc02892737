/*
 * Holds the UI state and actions for a Compose screen with a persistent bottom sheet, a modal
 * bottom sheet, error and confirmation alerts, and analytics. Composables call methods on one
 * SearchState object instead of handling each state holder themselves. Alert and sheet-type
 * changes are plain MutableState writes, so any composable reading them recomposes. Sheet
 * animations run as coroutines on the supplied scope. rememberSearchState builds the object once
 * per composition from remembered defaults, so the instance and its holders survive recomposition.
 */
package com.quanorex.android.presentation.screens.mytrips.interactions

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.annotation.StringRes
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SearchState(
    val context: Context,
    val composeActivity: Activity?,
    val coroutineScope: CoroutineScope,
    val sheetState: BottomSheetState,
    val sheetScaffoldState: BottomSheetScaffoldState,
    val modalSheetState: ModalBottomSheetState,
    val errorState: MutableState<CustomAlertState>,
    val confirmationState: MutableState<Pair<CustomAlertState, String>>,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val bottomSheetType: MutableState<BottomSheetType?>,
) {
    /**
     * The caller's value is stored as the pair's second element, so whoever reads
     * confirmationState gets the alert and its value together. resetConfirmationState restores a
     * default alert with an empty value.
     */
    fun showConfirmationState(
        type: CustomAlertType = CustomAlertType.CONFIRMATION,
        title: String,
        message: String,
        value: String,
    ) {
        confirmationState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true,
        ) to value
    }

    fun resetConfirmationState() {
        confirmationState.value = CustomAlertState() to ""
    }

    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true,
        )
    }

    /**
     * Resolves both resource ids through the stored context when called. The alert type is left to
     * CustomAlertState's default, while the String overload defaults to ERROR.
     */
    fun showErrorState(@StringRes title: Int, @StringRes message: Int) {
        errorState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true,
        )
    }

    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * The collapsed check runs inside the launched coroutine. Any state other than collapsed,
     * including expanded, leads to collapse().
     */
    fun changeSheetState() {
        coroutineScope.launch {
            if (sheetState.isCollapsed) {
                sheetState.expand()
            } else {
                sheetState.collapse()
            }
        }
    }

    val isModalSheetVisible get() = modalSheetState.isVisible

    /**
     * The sheet type is set before show() is launched, so the modal content is already chosen as
     * it animates in.
     */
    fun showModalSheet(type: BottomSheetType) {
        bottomSheetType.value = type
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        // The type is cleared at once, before the hide animation launched next finishes.
        bottomSheetType.value = null
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }

    /**
     * Selects what the modal sheet shows. ShareInstagram carries its share text, link and UI
     * model, and TutorialLocator carries no data.
     */
    sealed class BottomSheetType {
        data class ShareInstagram(
            val textToShare: String,
            val link: String,
            val uiModel: ShareUiModel,
        ) : BottomSheetType()

        data object TutorialLocator : BottomSheetType()
    }
}

/**
 * Every default parameter is remembered or read from a composition local. The outer remember has
 * no keys, so the first SearchState built is kept, and later changes to any argument, such as a
 * new context, do not reach it.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun rememberSearchState(
    context: Context = LocalContext.current,
    composeActivity: Activity? = LocalActivity.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded),
    sheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(sheetState),
    modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    ),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    confirmationState: MutableState<Pair<CustomAlertState, String>> = remember {
        mutableStateOf(CustomAlertState() to "")
    },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    bottomSheetType: MutableState<SearchState.BottomSheetType?> = remember {
        mutableStateOf(null)
    },
) = remember {
    SearchState(
        context = context,
        composeActivity = composeActivity
        ,
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        sheetScaffoldState = sheetScaffoldState,
        modalSheetState = modalSheetState,
        errorState = errorState,
        confirmationState = confirmationState,
        analyticsHelper = analyticsHelper,
        bottomSheetType = bottomSheetType,
    )
}
