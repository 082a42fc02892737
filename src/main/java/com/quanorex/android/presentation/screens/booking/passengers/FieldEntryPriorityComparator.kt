/*
 * Orders form entries by the priority of their id.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.presentation.components.forms.FieldEntry

class FieldEntryPriorityComparator : Comparator<FieldEntry> {
    override fun compare(first: FieldEntry, second: FieldEntry): Int {
        // compareValues ranks null below any value, so entries without an id sort first.
        return compareValues(
            first.id?.priority(),
            second.id?.priority()
        )
    }
}
