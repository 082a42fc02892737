package com.quanorex.android.common.core_ui.components.customcalendar.model
