/*
 * Renders the body of the Iberia Plus register screen as a stateless composable. It shows the form
 * from uiState.registerInputForm, wraps each user action in an IberiaPlusRegisterAction and hands
 * it to onAction, and never changes state itself. Edits only appear once the caller feeds a new
 * uiState back in. The primary button's label depends on registerFlow, and the social-media row is
 * shown only when rrssEnabled is set.
 */
package com.quanorex.android.features.user.features.signin.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.signin.components.social.SocialMediaRegisterWith
import com.quanorex.android.features.user.features.signin.register.components.IberiaRegisterForm

@Composable
fun IberiaPlusRegisterContent(
    modifier: Modifier = Modifier,
    uiState: IberiaPlusRegisterViewModel.State,
    onAction: (IberiaPlusRegisterAction) -> Unit
) {
    // Modifiers apply in order: padding comes before clip and background, so the white rounded
    // card begins 230dp below the top and is inset by dimenSemiLarge on each side. With no bottom
    // padding, it runs to the bottom edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = dimenSemiLarge,
                top = 230.dp,
                end = dimenSemiLarge
            )
            .clip(RoundedCornerShape(dimenSmall))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each edit becomes OnUpdateInputModel, and the form redraws from
        // uiState.registerInputForm, so typed text only sticks if the handler writes it back into
        // state.
        IberiaRegisterForm(
            modifier = Modifier,
            registerInputForm = uiState.registerInputForm,
            onValueChange = { onAction(IberiaPlusRegisterAction.OnUpdateInputModel(it)) }
        )
        // The label is picked from registerFlow. RegisterFlow.Upgrade gives label_become_ib_plus,
        // and every other flow gives label_register_ib_plus. The click always sends
        // OnRegisterClicked, whatever the flow.
        CustomPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimenRegular,
                    end = dimenRegular,
                    top = dimenRegular
                ), model = PrimaryButtonUiModel(
                label = UiText.StringResource(
                    if (uiState.registerFlow == RegisterFlow.Upgrade) R.string.label_become_ib_plus
                    else R.string.label_register_ib_plus
                )
            ),
            shape = RoundedCornerShape(dimenSmall),
            onClick = { onAction(IberiaPlusRegisterAction.OnRegisterClicked) }
        )
        // Sends OnAnotherTimeClicked so the handler decides how the user leaves the screen.
        TextButton(onClick = { onAction(IberiaPlusRegisterAction.OnAnotherTimeClicked) }) {
            Text("Another Time")
        }
        // The social-media row is left out of the layout entirely when rrssEnabled is false.
        if (uiState.rrssEnabled) {
            SocialMediaRegisterWith({}, onFacebookRegister = {})
        }
    }
}

@FontScalePreviews
@Composable
private fun IberiaPlusRegisterContentPrev() {
    IberiaTheme {

    }
}
