/*
 * Builds an airport picker out of City options on top of the shared FormPicker and
 * FieldPickerEntry. The options screen keeps the typed query in remembered state and recomputes
 * the filtered list on every recomposition. It shows a pinned search bar and a country header
 * above rows drawn by CityItem, which mark the query inside each text. Section and CityItem are
 * shared layout pieces, and the two previews at the end render the field and the options screen
 * with two sample cities.
 */
package com.quanorex.android.presentation.components.forms.picker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.text.SearchBar
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.fontSizeM
import com.quanorex.android.presentation.theme.fontSizeS
import com.quanorex.android.presentation.theme.fontSizeXS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.iberiaHeadlineFamily
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.transformations.FilterHighlightTransformation

/**
 * Builds the entry itself, with an empty value and hint, always valid and searchable. The caller's
 * content is the visible field, and AirportFormPickerOptions is the options slot; FormPicker hands
 * it the entry plus its own selection and dismiss callbacks.
 */
@Composable
fun AirportFormPicker(
    title: String,
    cities: List<City>,
    onValueChange: (City) -> Unit,
    content: @Composable () -> Unit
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
        optionsContent = { pickerEntry, onOptionSelected, onOptionsDismiss ->
            AirportFormPickerOptions(pickerEntry, onOptionSelected, onOptionsDismiss)
        }
    )
}

/**
 * Passes only the caller's entry and callback, so FormPicker's own defaults apply for the visible
 * content and the options slot.
 */
@Composable
fun AirportFormPicker(
    entry: FieldPickerEntry<City>,
    onValueChange: (City) -> Unit
) {
    FormPicker(
        entry = entry,
        onValueChange = onValueChange
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AirportFormPickerOptions(entry: FieldPickerEntry<City>, onValueChange: (City) -> Unit, onDismiss: () -> Unit) {
    // Matches by code first, then by city description, then by country description, each without duplicates
    fun filterOptions(query: String, originalList: List<City>): List<City> =
        if (query.isBlank()) originalList
        else {
        // The query and every description are each passed through
        // StringUtils.getDiacriticInsensitive before comparing, but the code match below uses the
        // raw query.
        val queryNoDiacritics = StringUtils.getDiacriticInsensitive(query)
        // The test is a case-insensitive substring match anywhere in the code, so query "ad"
        // matches "MAD" as well as codes starting with it.
        val filteredOptionsStartingWith = originalList.filter {
            it.code.contains(query, ignoreCase = true)
        }.sortedBy { it.code }
        val filteredOptionsContaining = originalList.filter { city ->
            val descriptionNoDiacritics = StringUtils.getDiacriticInsensitive(city.description)
            // Cities are compared by code alone, so a city already listed by code match is left
            // out here even though its description also matches.
            filteredOptionsStartingWith.none { it.code == city.code } &&
                    descriptionNoDiacritics.contains(queryNoDiacritics, true)
        }.sortedBy { it.description }
        val filteredCountryOptionsContaining = originalList.filter { city ->
            val countryDescriptionNoDiacritics = StringUtils.getDiacriticInsensitive(city.country.description)
            // For query "spa" and Madrid (MAD, Spain), the code and "Madrid" both miss, and
            // "Spain" hits, so Madrid lands in this third group. Each check scans the earlier
            // lists, so cost grows with the square of the option count.
            filteredOptionsStartingWith.none { it.code == city.code } &&
                    filteredOptionsContaining.none { it.code == city.code } &&
                    countryDescriptionNoDiacritics.contains(queryNoDiacritics, true)
        }.sortedBy { it.country.description }

        // Each group is sorted on its own, so every code match comes before every name match,
        // whatever the alphabetical order between them.
        filteredOptionsStartingWith + filteredOptionsContaining + filteredCountryOptionsContaining
    }
    Scaffold(
        topBar = {
            CustomTopBar(
                title = entry.title,
                style = CustomTopBarStyle.FlatGray,
                onBackPressed = onDismiss
            )
        },
    ) {
        // remember keeps the query across recompositions of this content, and it starts empty
        // again when the screen leaves composition.
        var queryContent by remember { mutableStateOf("") }
        // No memoization: the whole option list is filtered again on every recomposition,
        // including each keystroke.
        val filteredOptions = filterOptions(queryContent, entry.options)
        LazyColumn(modifier = Modifier.padding(it)) {
            // Pinning the search bar and header keeps them visible while the rows scroll under
            // them.
            stickyHeader {
                SearchBar(
                    value = queryContent,
                    onValueChange = { queryContent = it }
                )
                // The header shows the country of the first filtered result, and is left out
                // when nothing matches.
                filteredOptions.firstOrNull()?.let { firstCity ->
                    Section(text = firstCity.country.description)
                }
            }
            // No key is given, so rows are tracked by position, and a click anywhere in a row
            // hands that city to onValueChange.
            items(filteredOptions) { city ->
                Column(modifier = Modifier.clickable { onValueChange(city) }) {
                    // The current query is passed so the matching text in the row can be marked.
                    CityItem(city, queryContent)
                }
            }
        }
    }
}

/**
 * An uppercased label on a grey band, with a separator under it.
 */
@Composable
internal fun Section(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(ibColorGrey100)
    ) {
        Text(
            text.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
            color = grayDarker,
            fontSize = fontSizeS,
            fontWeight = FontWeight.Medium
        )
        LineSeparator()
    }
}

/**
 * The description and country stack in a weighted column that takes the spare width, and the code
 * sits at the row's end. Each text goes through FilterHighlightTransformation with the filter and
 * its own span style, and only the resulting annotated text is shown. With the default empty
 * filter, the transformation is built with an empty filter string.
 */
@Composable
internal fun CityItem(city: City, filter: String = "") {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                FilterHighlightTransformation(
                    filter,
                    SpanStyle(
                        color = grayDarker,
                        fontSize = fontSizeS,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.65.sp
                    )
                ).filter(city.description).text)
            Text(
                FilterHighlightTransformation(
                    filter,
                    SpanStyle(
                        color = grayDarker,
                        fontSize = fontSizeXS
                    )
                ).filter(city.country.description).text
            )
        }
        Text(
            FilterHighlightTransformation(
                filter,
                SpanStyle(
                    color = ibColorPrimaryRed500,
                    fontSize = fontSizeM,
                    fontWeight = FontWeight.Medium,
                    fontFamily = iberiaHeadlineFamily
                )
            ).filter(city.code.uppercase()).text
        )
    }

    // The separator is emitted after the Row in whatever parent calls CityItem; in the options
    // list, that parent is the clickable Column, so the line is part of the tappable row.
    LineSeparator()
}

/**
 * Renders the field overload with MAD already chosen. JFK has a null coordinate, which City
 * accepts.
 */
@Preview
@Composable
fun AirportFormPickerPreview() {
    val cities = listOf(
        City("MAD", Country("ES", "Spain"), "", "Madrid", Coordinate(40.416729, -3.703339)),
        City("JFK", Country("US", "USA"), "", "New York", null)
    )
    IberiaTheme {
        AirportFormPicker(
            entry = FieldPickerEntry(
                value = cities.first().code,
                hint = "Origin",
                title = "Title",
                options = cities,
                isValid = true
            ),
            onValueChange = {}
        )
    }
}

/**
 * Renders the options screen alone, with no-op selection and dismiss callbacks and an entry that
 * leaves search at its default.
 */
@Preview
@Composable
fun AirportFormPickerOptionsPreview() {
    val cities = listOf(
        City("MAD", Country("ES", "Spain"), "", "Madrid", Coordinate(40.416729, -3.703339)),
        City("JFK", Country("US", "USA"), "", "New York", null)
    )
    IberiaTheme {
        AirportFormPickerOptions(
            entry = FieldPickerEntry(
                value = cities.first().code,
                hint = "Origin",
                title = "Title",
                options = cities,
                isValid = true
            ),
            onValueChange = {},
            onDismiss = {}
        )
    }
}
