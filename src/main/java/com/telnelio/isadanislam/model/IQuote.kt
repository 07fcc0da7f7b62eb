/*
 * Contract for a source of quote text and an image path, refreshable from books.
 */
package com.telnelio.isadanislam.model

interface IQuote {
    val quote: String
    val imageUri: String
    fun update(bookQuotes: List<Book>)
}
