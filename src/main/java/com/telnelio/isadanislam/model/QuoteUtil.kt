package com.telnelio.isadanislam.model

import java.util.Calendar
import java.util.Date

class QuoteUtil {
    companion object {
        /**
         * Returns the last millisecond of the month of date in the default time zone. For example,
         * 09/2022 becomes 01/10 00:00 - 1, whatever the length of 30/09.
         */
        fun getEndOfMonthDateMs(date: Date): Long {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)
            calendar.add(Calendar.DATE, 1)
            val endDate = calendar.time
            val endDateMs = endDate.time - 1
            calendar.clear()
            return endDateMs
        }
    }
}
