/*
 * One row of the calendar ribbon, as a list of cells.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

import java.util.List;

public class CalendarRow {

    /** Cells list */
    private List<CalendarCell> cells;

    public List<CalendarCell> getCells() {
        return cells;
    }
}
