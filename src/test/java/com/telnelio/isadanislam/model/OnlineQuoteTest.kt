/*
 * Tests how OnlineQuote picks a quote and image for a given timestamp from Book descriptions, with
 * a mocked IQuote acting as the fallback that returns fixed strings. Each description is a
 * |-separated list of date#text entries. The date is either a month (MM/yyyy, with several quotes
 * joined by ^), a single day (dd/MM/yyyy) or an inclusive day range (dd/MM/yyyy-dd/MM/yyyy). Tests
 * call updateInternal with an explicit timestamp to pin the date being matched, then read quote
 * and imageUri. The fallback's values are expected whenever nothing matches or a date has the
 * wrong length.
 */
package com.telnelio.isadanislam.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.mockito.Mockito.`when`
import org.mockito.kotlin.mock

@RunWith(RobolectricTestRunner::class)
class OnlineQuoteTest {

    val mockOfflineQuote = mock<IQuote>()
    var bookQuotes = mutableListOf<Book>()

    @Before
    fun prepareTest() {
        bookQuotes = mutableListOf()

        // Fixed fallback values; assertions compare against them to tell that no Book entry was
        // used.
        `when`(mockOfflineQuote.imageUri).thenReturn("offlineImageUri")
        `when`(mockOfflineQuote.quote).thenReturn("offlineQuote")

        val s = Book().apply {
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/2022#Sept 25 Quote|\n" +
                    "10/09/2022-14/09/2022#Sept 10-14 Quote"
        }
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun updateInternalShouldThrowIfSyntaxIsIncorrect() {
        val target = OnlineQuote(mockOfflineQuote)
        val sut = Book().apply {
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/2022#Sept 25 Quote|\n" +
                    "10/09/2022+14/09/2022#Sept 10-14 Quote"
        }

        bookQuotes.add(sut)

        val currentDate = Date()

        // The third entry joins its dates with + rather than -; the test expects that to raise
        // IndexOutOfBoundsException, so no assertions follow.
        target.updateInternal(bookQuotes, currentDate.time)
    }

    @Test
    fun updateInternalShouldNotUpdateIfDateFormatIsNotCorrectLength() {
        val target = OnlineQuote(mockOfflineQuote)
        val sut = Book().apply {
            // Each date is one character short (09/202, 25/09/222, 10/09/222) and the first entry
            // lacks #, so no entry is expected to apply and the fallback stays in place.
            description = "09/202Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/222#Sept 25 Quote|\n" +
                    "10/09/222-14/09/2022#Sept 10-14 Quote"
        }

        bookQuotes.add(sut)

        val currentDate = Date()

        target.updateInternal(bookQuotes, currentDate.time)

        assertEquals(target.quote, mockOfflineQuote.quote)
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)
    }

    @Test(expected = ParseException::class)
    fun updateInternalShouldThrowIfDateFormatIsIncorrect() {
        val target = OnlineQuote(mockOfflineQuote)
        val sut = Book().apply {
            // 2500902022 has the ten-character length of dd/MM/yyyy but no slashes, so parsing is
            // expected to throw ParseException rather than the entry being skipped.
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "2500902022#Sept 25 Quote|\n" +
                    "10/09/2022-14/09/2022#Sept 10-14 Quote"
        }

        bookQuotes.add(sut)

        val currentDate = Date()

        target.updateInternal(bookQuotes, currentDate.time)
    }

    @Test
    fun updateInternalValidationTest() {
        val target = OnlineQuote(mockOfflineQuote)
        val sut = Book().apply {
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/2022#Sept 25 Quote|\n" +
                    "10/09/2022-14/09/2022#Sept 10-14 Quote"
        }

        bookQuotes.add(sut)

        // 25/09/2022
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateWithDayDefined = dateFormat.parse("25/09/2022")

        // 25/09 matches both the day entry and the month entry; the day's quote is expected.
        target.updateInternal(bookQuotes, dateWithDayDefined.time)

        // Single date
        assertEquals(target.quote, "Sept 25 Quote")
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)

        // Range
        val midRangeDate = dateFormat.parse("11/09/2022")

        // 11/09 falls inside 10/09-14/09 and inside the month; the range quote is expected.
        target.updateInternal(bookQuotes, midRangeDate.time)

        assertEquals(target.quote, "Sept 10-14 Quote")
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)

        val lastRangeDate = dateFormat.parse("14/09/2022")

        // 14/09 is the range's last day, so the end bound is expected to be inclusive at local
        // midnight.
        target.updateInternal(bookQuotes, lastRangeDate.time)

        assertEquals(target.quote, "Sept 10-14 Quote")
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)

        // Main Books Quote
        val noDefinedDayDate = dateFormat.parse("28/09/2022")

        // 28/09 matches only the month entry, so any one of its three ^-separated quotes may come
        // back.
        target.updateInternal(bookQuotes, noDefinedDayDate.time)

        val mainQuote = target.quote
        assertTrue(mainQuote == "Sept Main Quote 1" || mainQuote == "Sept Main Quote 2" || mainQuote == "Sept Main Quote 3")
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)
    }

    @Test
    fun updateInternalValidationTest2() {
        val target = OnlineQuote(mockOfflineQuote)
        val sept = Book().apply {
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/2022#Sept 25 Quote|\n" +
                    "10/09/2022-14/09/2022#Sept 10-14 Quote"
        }

        val specialDatedBook = Book().apply {
            // 29/09 is also inside the September month entry, so this day match is expected to
            // take precedence, image included.
            description = "29/09/2022#Special Quote"
            image = "http://image.jpg"
        }

        bookQuotes.add(sept)
        bookQuotes.add(specialDatedBook)

        // 29/09/2022 For Special Date Quote
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val specialDate = dateFormat.parse("29/09/2022")

        target.updateInternal(bookQuotes, specialDate.time)

        assertEquals(target.quote, "Special Quote")
        // The image comes from this Book, while a matching Book with no image leaves the
        // fallback's image in place.
        assertEquals(target.imageUri, "http://image.jpg")
    }

    @Test
    fun updateInternalShouldUseOfflineQuoteIfDateNotInRange() {
        val target = OnlineQuote(mockOfflineQuote)
        val sept = Book().apply {
            description = "09/2022#Sept Main Quote 1^Sept Main Quote 2^Sept Main Quote 3|\n" +
                    "25/09/2022#Sept 25 Quote|\n" +
                    "10/09/2022-14/09/2022#Sept 10-14 Quote"
        }

        val specialDatedBook = Book().apply {
            description = "29/09/2022#Special Quote"
            image = "http://image.jpg"
        }

        bookQuotes.add(sept)
        bookQuotes.add(specialDatedBook)

        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // 29/10/2022 lies outside every entry: the month is 09/2022 and the special day is 29/09,
        // so both getters are expected to fall back.
        val specialDateNotCovered = dateFormat.parse("29/10/2022")

        target.updateInternal(bookQuotes, specialDateNotCovered.time)

        assertEquals(target.quote, mockOfflineQuote.quote)
        assertEquals(target.imageUri, mockOfflineQuote.imageUri)
    }
}
