/*
 * Renders a meal options page with a card that leads to special meals and an item that opens a
 * preorder link. MealOptionsScreen connects a Hilt-provided view model to the stateless
 * MealOptionsContent, which only draws the UiState and reports taps through callbacks. A tap on
 * the card calls goToSpecialMeals on the view model, and navigation happens only when the view
 * model's event stream emits GoToSpecialMeals. Both the system back and the toolbar back call
 * onBackPressed with false, while a resume with refresh set calls it with true. A preorder tap
 * opens state.url in the current activity when the url is non-empty.
 */
package com.quanorex.android.features.ancillaries.screen.meals.mealoptions

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.text.LinkWithArrowText
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.ancillaries.screen.list.AncillaryItemView
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem

/**
 * Stateful entry point. The caller fixes refresh, so while it is true every ON_RESUME that
 * OnLifecycleEvent reports calls onBackPressed(true), and the screen hands control back as soon as
 * it resumes.
 */
@Composable
fun MealOptionsScreen(
    mealOptionsViewModel: MealOptionsViewModel = hiltViewModel(),
    refresh: Boolean,
    onBackPressed: (refresh: Boolean) -> Unit,
    onMealsPressed: () -> Unit
) {
    OnLifecycleEvent { _, lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_CREATE) {
            // init is tied to the ON_CREATE lifecycle event rather than to composition, so
            // recompositions do not call it again.
            mealOptionsViewModel.init()
        }
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            if (refresh) {
                onBackPressed(true)
            }
        }
    }

    val event = mealOptionsViewModel.event
    // The effect is keyed on the event object, so collection restarts only if the view model
    // exposes a different stream. The single GoToSpecialMeals case maps to onMealsPressed.
    LaunchedEffect(event) {
        event.collect {
            when (it) {
                is MealOptionsViewModel.Event.GoToSpecialMeals -> onMealsPressed()
            }
        }
    }

    // Intercepts the system back so it reports false, matching the top bar button. Only the resume
    // path above passes true.
    BackHandler {
        onBackPressed(false)
    }

    val state by mealOptionsViewModel.uiState.collectAsState()
    // LocalActivity is null when no activity hosts the composition, which is why the preorder
    // lambda checks it before opening a link.
    val activity = LocalActivity.current
    MealOptionsContent(
        state = state,
        onBackPressed = { onBackPressed(false) },
        onMealsPressed = { mealOptionsViewModel.goToSpecialMeals() },
        onPreorderPressed = {
            if (it.isNotEmpty() && activity != null) {
                activity.openUrl(it)
            }
        })
}

/**
 * Stateless layout. It reads only hasMeals and url from the state, so it can be driven by a
 * default UiState without a view model.
 */
@Composable
fun MealOptionsContent(
    state: MealOptionsViewModel.UiState,
    onBackPressed: () -> Unit,
    onMealsPressed: () -> Unit,
    onPreorderPressed: (preorderUrl: String) -> Unit
) {
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_gastromic_proposal),
                    navigationIcon = { BackButton { onBackPressed() } }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {item->
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(ibColorGrey100)
                .padding(item)
                .padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ElevatedCard(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                elevation = CardDefaults.cardElevation(
                    defaultElevation = dimenMinimum
                )
            ) {
                // The whole card body is clickable. The LinkWithArrowText inside is given no
                // handler of its own, so tapping it goes through this click to onMealsPressed.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorWhite)
                        .padding(spacingRegular)
                        .clickable { onMealsPressed() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.img_anc_special_meal),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(top = spacingMedium),
                        text = stringResource(id = R.string.label_menu_a_bordo),
                        style = headlineBig
                    )
                    Text(
                        modifier = Modifier.padding(vertical = spacingMedium),
                        text = stringResource(id = R.string.label_menu_a_bordo_description),
                        textAlign = TextAlign.Center,
                        style = labelMedium
                    )

                    // hasMeals selects the text: true shows the "chosen" subtitle resource, false
                    // shows the long subtitle.
                    Text(
                        modifier = Modifier.background(ibColorGrey100).padding(spacingMedium),
                        text = if (state.hasMeals) stringResource(id = R.string.subtitle_special_meals_chosen)
                        else stringResource(id = R.string.subtitle_special_meals_long),
                        textAlign = TextAlign.Center,
                        style = titleMedium
                    )
                    Spacer(Modifier.padding(vertical = spacingMedium))
                    LinkWithArrowText(
                        text = UiText.StringResource(R.string.button_view_edit_menu)
                    )
                }
            }
            Spacer(Modifier.height(spacingRegular))
            // After promoInfo the arguments are passed by position, so the empty string and the
            // two false values fill the remaining AncillaryItem parameters in declaration order.
            // Reordering that constructor would silently change their meaning.
            val preorderItem = AncillaryItem(
                img = R.drawable.img_anc_preorder,
                title = UiText.StringResource(R.string.label_title_preorder),
                accessText = UiText.StringResource(R.string.label_button_preorder_purchased),
                promoInfo = UiText.StringResource(R.string.label_description_preorder),
                "",
                false,
                false
            )
            // The click lambda uses the url of the state this composition received, so a later url
            // only takes effect after recomposition.
            AncillaryItemView(ancillaryItem = preorderItem, onClick = { onPreorderPressed(state.url) })
        }
    }
}

@Preview
@Composable
private fun MenuProposalPreview() {
    // A default UiState is enough for the preview because MealOptionsContent depends only on that
    // state and on no-op callbacks.
    val state = MealOptionsViewModel.UiState()
    MealOptionsContent(state = state, onBackPressed = {}, onMealsPressed = {}, onPreorderPressed = {})
}
