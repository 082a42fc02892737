/*
 * Mutable holder for a location and a list of WeatherDay entries. setDays keeps the caller's list
 * reference, so later changes to that list show through getDays.
 */
package com.quanorex.checkin.models.boardingPasses;

import java.util.List;

public class WeatherForecast {
    private String location;
    private List<WeatherDay> days;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDays(List<WeatherDay> days) {
        this.days = days;
    }

    public String getLocation() {
        return location;
    }

    public List<WeatherDay> getDays() {
        return days;
    }
}
