/*
 * Shows an airport picker field and the full-screen city list it opens. The deprecated overload
 * wraps a title and cities in a FieldPickerEntry and hands FormPicker AirportFormPickerOptions as
 * the list screen. That screen holds the search text in local state and runs it through
 * filterOptions on every recomposition. With no search text, cities are grouped under letter
 * headers; with search text, they appear in ranked order: code matches, then city-name matches,
 * then country matches. CityItem draws each row and passes the search text to
 * FilterHighlightTransformation.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.search.SearchBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.transformations.FilterHighlightTransformation
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.City

/**
 * Builds an entry with empty value and hint that is always valid and searchable. The callback
 * FormPicker gives to the options screen is passed on as its onValueChange.
 */
@Deprecated("Use FormCustomPickerInput instead")
@Composable
fun AirportFormPicker(
    title: String,
    cities: List<City>,
    onValueChange: (City) -> Unit,
    content: @Composable () -> Unit,
) {
    FormPicker(
        entry = FieldPickerEntry(
            value = "",
            hint = "",
            title = title,
            options = cities,
            isValid = true,
            allowsSearch = true
        ),
        onValueChange = onValueChange,
        content = content,
        optionsContent = { entry, onSelectOption, onDismiss ->
            AirportFormPickerOptions(
                entry = entry,
                onValueChange = onSelectOption,
                onDismiss = onDismiss
            )
        }
    )
}

/**
 * Passes the caller's entry unchanged and gives no content or optionsContent, leaving both to
 * FormPicker.
 */
@Composable
fun AirportFormPicker(
    entry: FieldPickerEntry<City>,
    onValueChange: (City) -> Unit,
) {
    FormPicker(
        entry = entry,
        onValueChange = onValueChange
    )
}

/**
 * The back button calls onDismiss, and tapping a row calls onValueChange with that city. This
 * screen never dismisses itself after a selection.
 */
@Composable
fun AirportFormPickerOptions(
    entry: FieldPickerEntry<City>,
    onValueChange: (City) -> Unit,
    onDismiss: () -> Unit,
) {
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    navigationIcon = {
                        BackButton {
                            onDismiss()
                        }
                    },
                    title = UiText.DynamicString(entry.title)
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        content = { paddingValues ->
            var filter by remember { mutableStateOf("") }
            val options = filterOptions(filter, entry.options)

            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                // Without allowsSearch the filter stays empty, so the list always takes the
                // grouped branch below.
                if (entry.allowsSearch) {
                    item {
                        SearchBar(
                            value = filter,
                            onValueChange = { filter = it },
                        )
                    }
                }
                item { LineSeparator() }
                // A blank filter makes filterOptions return the input list as is, grouped by the
                // first character of each description. groupBy keeps keys in first-seen order, so
                // [Madrid, New York, Malaga] gives an M section (Madrid, Malaga) then an N
                // section. Every description must be non-empty, because first() throws on an empty
                // string.
                if (filter.isBlank()) {
                    options
                        .groupBy { it.description.first() }
                        .forEach { (key, value) ->
                            item { Section(key.toString()) }
                            // Cities inside a section keep their input order.
                            items(value) {
                                Column(
                                    modifier = Modifier
                                        .clickable {
                                            onValueChange(it)
                                        }
                                ) {
                                    // Uses the default empty filter, so the row is built with an
                                    // empty pattern.
                                    CityItem(it)
                                    LineSeparator()
                                }
                            }
                        }
                } else {
                    // Rows follow the ranking from filterOptions, and the filter is passed on as
                    // the row's highlight pattern.
                    items(options) {
                        Column(
                            modifier = Modifier
                                .clickable {
                                    onValueChange(it)
                                }
                        ) {
                            CityItem(it, filter)
                            LineSeparator()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Ranks cities in three tiers, each sorted on its own key. A city enters at most one tier, because
 * later tiers skip any code already matched earlier. Each skip check scans the earlier tier, so
 * the cost grows with the square of the list size.
 */
private fun filterOptions(
    text: String,
    options: List<City>,
): List<City> {
    // A blank or whitespace-only query returns every option in its original, unsorted order.
    if (text.isBlank()) return options
    // The query is normalised once. City and country descriptions go through the same call, so
    // both sides of those comparisons are in the same form.
    val filteredText = StringUtils.getDiacriticInsensitive(text)

    // Exact search
    val exactMatches = options.filter { it.code.contains(text, true) }
        .sortedBy { it.code }
    // Description search
    val descriptionMatches = options.filter {
        val diacriticOptionDescription = StringUtils.getDiacriticInsensitive(it.description)
        // The code tier compares the raw text ignoring case, with no normalisation. So "mad" puts
        // MAD in that tier, and its description "Madrid" is then skipped here.
        if (exactMatches.any { exact -> exact.code == it.code }) false
        else diacriticOptionDescription.contains(filteredText, true)
    }.sortedBy { it.description }
    // Country search
    val countryMatches = options.filter {
        // A city with no country gives null here. The == true check then leaves it out of this
        // tier.
        val diacriticOptionDescription =
            it.country?.description?.let { description -> StringUtils.getDiacriticInsensitive(description) }
        // Excludes cities already in the code tier or the description tier.
        if (exactMatches.any { exact -> exact.code == it.code }) false
        else if (descriptionMatches.any { exact -> exact.code == it.code }) false
        else
            diacriticOptionDescription?.contains(filteredText, true) == true
    }.sortedBy { it.country?.description }


    // The order of concatenation is the ranking. For "spa", MAD matches neither its code nor
    // "Madrid", but it matches "Spain", so it lands in the last tier.
    return exactMatches + descriptionMatches + countryMatches
}

/**
 * Letter header for the grouped list, shown uppercased on a grey background with its own
 * separator.
 */
@Composable
private fun Section(text: String) {
    Column(
        modifier = Modifier
            .background(ibColorGrey100)
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 4.dp),
            color = ibColorGrey700,
            fontSize = fontSizeS,
            fontWeight = FontWeight.Medium
        )
        LineSeparator()
    }
}

/**
 * The city name and country sit on the left and the uppercased code on the right. Each text is
 * built with FilterHighlightTransformation using the filter as its pattern, and only the text of
 * the result is shown. A missing country is passed as an empty string.
 */
@Composable
internal fun CityItem(
    city: City,
    filter: String = ""
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the name column take the remaining width, which pushes the code to the
        // end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = FilterHighlightTransformation(
                    pattern = filter,
                    style = SpanStyle(
                        color = ibColorGrey700,
                        fontSize = fontSizeS,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.65.sp
                    )
                ).filter(
                    city.description
                ).text
            )
            Text(
                text = FilterHighlightTransformation(
                    pattern = filter,
                    style = SpanStyle(
                        color = ibColorGrey700,
                        fontSize = fontSizeXS
                    )
                ).filter(
                    city.country?.description ?: ""
                ).text
            )
        }
        // The code is uppercased before it goes through the transformation, so the pattern is
        // applied to the uppercase form.
        Text(
            text = FilterHighlightTransformation(
                pattern = filter,
                style = SpanStyle(
                    color = ibColorPrimaryRed500,
                    fontSize = fontSizeM,
                    fontWeight = FontWeight.Medium,
                    fontFamily = iberiaHeadlineFamily,
                )
            ).filter(
                city.code.uppercase()
            ).text
        )
    }
    // Each row ends with its own separator.
    LineSeparator()
}

/**
 * Previews the picker field with MAD as the current value. JFK is built without a coordinate.
 */
@Preview
@Composable
fun AirportFormPickerPreview() {
    val address = listOf(
        City(
            code = "MAD",
            country = Country("ES", "Spain"),
            description = "Madrid",
            coordinate = Coordinate(
                latitude = 40.416729,
                longitude = -3.703339
            )
        ),
        City(
            code = "JFK",
            country = Country("US", "USA"),
            description = "New York"
        )
    )
    IberiaTheme {
        AirportFormPicker(
            entry = FieldPickerEntry(
                hint = "Origin",
                value = address.first().code,
                options = address,
                title = "Title",
                isValid = true
            ),
            onValueChange = {}
        )
    }
}

/**
 * Previews the list screen with no-op callbacks. With the initial empty filter it shows an M
 * section and an N section.
 */
@Preview
@Composable
fun AirportFormPickerOptionsPreview() {
    val address = listOf(
        City(
            code = "MAD",
            country = Country("ES", "Spain"),
            description = "Madrid",
            coordinate = Coordinate(
                latitude = 40.416729,
                longitude = -3.703339
            )
        ),
        City(
            code = "JFK",
            country = Country("US", "USA"),
            description = "New York"
        )
    )
    IberiaTheme {
        AirportFormPickerOptions(
            entry = FieldPickerEntry(
                hint = "Origin",
                value = address.first().code,
                options = address,
                title = "Title",
                isValid = true
            ),
            onValueChange = { },
            onDismiss = { }
        )
    }
}
