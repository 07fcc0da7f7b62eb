/*
 * Checks the end-of-month helper against fixed millisecond values, which depend on the default
 * time zone, and checks that a string without the slash makes the MM/yyyy parse throw.
 */
package com.telnelio.isadanislam.model

import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert
import org.junit.Test

class QuoteUtilTest {
    @Test
    fun getEndOfMonthDateMsShouldReturnEndOfMonthDateInMs() {
        val sdf = SimpleDateFormat("MM/yyyy", Locale.US)
        var endDate = sdf.parse("09/2022")
        Assert.assertEquals(QuoteUtil.getEndOfMonthDateMs(endDate), 1664607599999)
        endDate = sdf.parse("02/2022")
        Assert.assertEquals(QuoteUtil.getEndOfMonthDateMs(endDate), 1646121599999L)
    }

    @Test(expected = Exception::class)
    fun testSdf() {
        val sdf = SimpleDateFormat("MM/yyyy", Locale.US)
        sdf.parse("0202")
    }

}
