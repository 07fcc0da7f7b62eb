/*
 * Checks that entries order by ascending start time; the == check is identity on one object, since
 * the class does not override equals.
 */
package com.telnelio.isadanislam.model

import org.junit.Assert
import org.junit.Test

class OnlineQuoteDataTest {
    @Test
    fun testCompare() {
        val quote1 = OnlineQuoteData(1, 10, "quote", "image")
        val quote2 = OnlineQuoteData(2, 10, "quote", "image")
        val quote3 = OnlineQuoteData(3, 10, "quote", "image")
        Assert.assertTrue(quote1 < quote2)
        Assert.assertTrue(quote1 == quote1)
        Assert.assertTrue(quote2<quote3)
    }
}
