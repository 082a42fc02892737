/*
 * Builds a switch entry's label by parsing each hint string as legacy-mode HTML and joining the
 * results into one styled text, rebuilt on every access.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.HtmlCompat

import com.quanorex.android.common.core_ui.utils.toAnnotatedString

class FormSwitchEntry(
  val value: Boolean,
  val hint: List<String>,
  val isValid: Boolean
) {
  val annotatedString: AnnotatedString
    get() = with(AnnotatedString.Builder()) {
      // Each part after the first gets a leading line break, so the hints stack on separate lines.
      val parts = hint.mapIndexed { index, string ->
        HtmlCompat
          .fromHtml(
            if (index != 0) "<br/>$string" else string,
            HtmlCompat.FROM_HTML_MODE_LEGACY
          ).toAnnotatedString()
      }

      parts.forEach {
        append(it)
      }

      this.toAnnotatedString()
    }
}
