package com.quanorex.android.common.utils

object DateExtension {

	/**
	 * Each constant's pattern repeats its Date_Format value, so keep the two identical when
	 * editing.
	 */
	enum class DateTimeFormat(override val stringFormat: String) : FormatDates {

		@Date_Format(formatToShow = "dd/MM HH:mm")
		DAY_MONTH_HOUR_MINUTE("dd/MM HH:mm")
	}

	enum class DateFormat(override val stringFormat: String) : FormatDates {
		/**
		 * MMM and EEE give month and weekday names in the formatter's locale.
		 */
		@Date_Format(formatToShow = "dd MMM")
		DAY_MONTH_SPACE_SEPARATED("dd MMM"),

		@Date_Format(formatToShow = "yyyyMMdd")
		YEAR_MONTH_DAY_NOT_SEPARATED("yyyyMMdd"),

		@Date_Format(formatToShow = "yyyy-MM-dd")
		YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED("yyyy-MM-dd"),

		@Date_Format(formatToShow = "EEE, dd MMM")
		WEEK_DAY_DAY_MONTH_COMMA_SEPARATED("EEE, dd MMM"),

		@Date_Format(formatToShow = "EEE d MMM")
		WEEK_DAY_DAY_MONTH("EEE d MMM"),

		@Date_Format(formatToShow = "MM-dd-yyyy")
		MONTH_DAY_YEAR_MIDDLE_SLASH_SEPARATED("MM-dd-yyyy"),

		@Date_Format(formatToShow = "MMyy")
		MONTH_YEAR_NOT_SEPARATED("MMyy"),

		@Date_Format(formatToShow = "MM/yy")
		MONTH_YEAR_SLASH_SEPARATED("MM/yy"),

		@Date_Format(formatToShow = "EEE")
		SHORT_WEEK_DAY("EEE"),

		@Date_Format(formatToShow = "EEEE")
		LONG_WEEK_DAY("EEEE"),

		@Date_Format(formatToShow = "MMM")
		SHORT_MONTH("MMM")

	}

	enum class TimeFormat(override val stringFormat: String) : FormatDates {
		@Date_Format(formatToShow = "HH:mm")
		HOUR_MINUTE("HH:mm")
	}

	/**
	 * Shared type so callers can take a pattern from any of these enums.
	 */
	interface FormatDates {
		val stringFormat: String
	}
}
