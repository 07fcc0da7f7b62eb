/*
 * Chooses the quote and image to show at a given moment from dated entries in book descriptions,
 * and falls back to the wrapped offline IQuote when none applies. update passes the current time
 * to updateInternal. updateInternal clears the state, parses every entry into day, range or month
 * lists, sorts each by start, and keeps the first entry covering the time, trying days, then
 * ranges, then months. The two private fields carry that choice to the quote and imageUri getters.
 */
package com.telnelio.isadanislam.model

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OnlineQuote(private val offlineQuote: IQuote) : IQuote {
    /**
     * Empty means no online entry matched; both getters then defer to offlineQuote.
     */
    private var currentQuote = ""

    private var currentImageUri = ""

    /**
     * Each read may give a different text, since the alternatives separated by "^" are drawn again
     * every time.
     */
    override val quote: String get() {
        if (currentQuote.isBlank()) {
            return offlineQuote.quote
        }
        val quoteArray = currentQuote.split("^").map { it.trim() }
        // Any index of the list, each as likely. The list is never empty because split returns
        // at least one element.
        return quoteArray[quoteArray.indices.random()]
    }

    override val imageUri: String get() {
        if (currentImageUri.isBlank()) {
            return offlineQuote.imageUri
        }
        return currentImageUri
    }

    @Throws(ParseException::class)
    fun updateInternal(bookQuotes: List<Book>, currentTimeMs: Long) {

        // Cleared first, so a throw part way through leaves both blank and the getters show the
        // offline quote.
        currentQuote = ""
        currentImageUri = ""

        val dayQuotes = ArrayList<OnlineQuoteData>()
        val startEndDatesQuotes = ArrayList<OnlineQuoteData>()
        val monthQuotes = ArrayList<OnlineQuoteData>()

        for (book in bookQuotes) {
            val quoteDatesStr = book.description?.replace("\n", "")?.replace("\t", "")
            // A null description fails the !! with an exception; update catches it, and then no
            // online quote is kept for any book.
            val entries = quoteDatesStr?.split("|")!!.map { it.trim() }

            for (entry in entries) {
                // Each entry reads as date # quote; an entry without "#" throws on the index
                // below.
                val dateQuoteSplit = entry.split("#").map { it.trim() }

                // Spaces are dropped so the length picks the form: "01/2021" has 7 characters,
                // "01/01/2021" has 10 and "01/01/2021-31/01/2022" has 21; any other length is
                // logged and skipped.
                val dateRangeStr = dateQuoteSplit[0].replace(" ", "")

                when (dateRangeStr.length) {
                    7 -> {
                        // It's in format 01/2021
                        val startDate = SimpleDateFormat("MM/yyyy", Locale.US).parse(dateRangeStr)
                        val startDateMs = startDate.time
                        val endDateMs = QuoteUtil.getEndOfMonthDateMs(startDate)

                        val quoteStr = dateQuoteSplit[1]
                        val imageUri = getImageUriInternal(book)
                        Log.d(
                            "Quote",
                            "ingesting quote startDate ${getDateStr(startDateMs)} endDate " +
                                    "${getDateStr(endDateMs)} quoteStr $quoteStr, imageUri $imageUri"
                        )
                        monthQuotes.add(OnlineQuoteData(startDateMs, endDateMs, quoteStr, imageUri))
                    }

                    10 -> {
                        // It's in format 01/01/2021
                        val startDate = SimpleDateFormat("dd/MM/yyyy").parse(dateRangeStr)
                        val startDateMs = startDate.time
                        // This covers the whole day, up to 23:59:59.999, also on a day of 23 or
                        // 25 hours.
                        val endDateMs = Calendar.getInstance().apply { time = startDate; add(Calendar.DATE, 1) }.timeInMillis - 1

                        val quoteStr = dateQuoteSplit[1]
                        val imageUri = getImageUriInternal(book)
                        Log.d(
                            "Quote",
                            "ingesting quote startDate ${getDateStr(startDateMs)} endDate " +
                                    "${getDateStr(endDateMs)} quoteStr $quoteStr, imageUri $imageUri"
                        )
                        dayQuotes.add(OnlineQuoteData(startDateMs, endDateMs, quoteStr, imageUri))
                    }

                    21 -> {
                        // It's in format 01/01/2021-31/01/2022
                        val dates = dateRangeStr.split("-")
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val startDate = sdf.parse(dates[0])
                        val startDateMs = startDate.time
                        val endDate = sdf.parse(dates[1])
                        // The end day is included whole, up to its last millisecond.
                        val endDateMs = Calendar.getInstance().apply { time = endDate; add(Calendar.DATE, 1) }.timeInMillis - 1

                        val quoteStr = dateQuoteSplit[1]
                        val imageUri = getImageUriInternal(book)
                        Log.d(
                            "Quote",
                            "ingesting quote startDate ${getDateStr(startDateMs)} endDate " +
                                    "${getDateStr(endDateMs)} quoteStr $quoteStr, imageUri $imageUri"
                        )
                        startEndDatesQuotes.add(
                            OnlineQuoteData(startDateMs, endDateMs, quoteStr, imageUri)
                        )
                    }

                    else -> {
                        Log.e("Quote Error", "invalid date str $dateRangeStr")
                    }
                }
            }
        }

        // Sorted by start time ascending, so of several entries covering the moment the one
        // starting earliest wins; the stable sort keeps ties in input order.
        dayQuotes.sort()
        startEndDatesQuotes.sort()
        monthQuotes.sort()

        // Day entries are tried first, then ranges, then months, so a specific day overrides a
        // range or month that covers it.
        for (quote in dayQuotes) {
            if (quote.startDateMs <= currentTimeMs && quote.endDateMs > currentTimeMs) {
                currentQuote = quote.quoteStr
                currentImageUri = quote.imageUri
                break
            }
        }

        // A match with empty quote text also leaves this empty, so the next list is still
        // searched.
        if (currentQuote == "") {
            for (quote in startEndDatesQuotes) {
                if (quote.startDateMs <= currentTimeMs && quote.endDateMs > currentTimeMs) {
                    currentQuote = quote.quoteStr
                    currentImageUri = quote.imageUri
                    break
                }
            }
        }

        if (currentQuote == "") {
            for (quote in monthQuotes) {
                if (quote.startDateMs <= currentTimeMs && quote.endDateMs > currentTimeMs) {
                    currentQuote = quote.quoteStr
                    currentImageUri = quote.imageUri
                    break
                }
            }
        }
    }

    /**
     * Uses the wall clock; any exception, from parsing, a missing "#" or a null description,
     * clears the choice so the offline quote is shown.
     */
    override fun update(bookQuotes: List<Book>) {
        try {
            updateInternal(bookQuotes, Date().time)
        } catch (e: Exception) {
            Log.e("QUOTE CRIT", "failed to parse onlineQuote " + e.message)
            currentQuote = ""
            currentImageUri = ""
        }
    }

    private fun getDateStr(dateMs: Long): String {
        return SimpleDateFormat("dd/MM/yyyy").format(Date(dateMs))
    }

    /**
     * Keeps the image only if its text contains "jpg" or "jpeg" anywhere; otherwise, or when it is
     * null, returns "" so imageUri falls back to the offline image.
     */
    private fun getImageUriInternal(book: Book): String {
        return book.image?.let {
            if (it.contains("jpg") or it.contains("jpeg")) {
                it
            } else {
                ""
            }
        } ?: ""
    }
}
