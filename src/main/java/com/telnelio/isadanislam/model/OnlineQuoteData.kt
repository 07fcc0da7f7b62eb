/*
 * Holds one dated quote entry; instances order by start time alone, so entries with equal starts
 * compare as 0 whatever their end or text.
 */
package com.telnelio.isadanislam.model

class OnlineQuoteData(var startDateMs: Long, var endDateMs: Long, var quoteStr: String, var imageUri: String) : Comparable<OnlineQuoteData> {
    override fun compareTo(other: OnlineQuoteData): Int {
        val startDateMsCmp = other.startDateMs
        if (startDateMsCmp < this.startDateMs) {
            return 1
        } else if (startDateMsCmp > this.startDateMs) {
            return -1
        }
        return 0
    }
}
