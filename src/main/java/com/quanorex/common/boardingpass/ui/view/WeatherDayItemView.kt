/*
 * Shows one day of weather: at construction the layout is inflated into this view, then its icon,
 * date and temperature are filled from the given model.
 */
package com.quanorex.common.boardingpass.ui.view

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewWeatherDayBinding
import com.quanorex.common.boardingpass.logic.viewmodel.WeatherDayViewModel
import com.quanorex.core.ui.base.ItemView

/**
 * WeatherDay item view.
 */
class WeatherDayItemView(context: Context, model: WeatherDayViewModel) : ItemView<ItemViewWeatherDayBinding>(context) {

    init {
        inflateAndBind().apply {
            weatherDayIcon.setImageResource(model.icon)
            weatherDayDate.update(model.date)
            weatherDayTemperature.update(model.temperature)
        }
    }

    override fun inflateAndBind(): ItemViewWeatherDayBinding {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        return ItemViewWeatherDayBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
