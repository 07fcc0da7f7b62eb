/*
 * Loads a fixed pool of quote texts and image asset paths once, during construction, and returns a
 * random member on each read of quote or imageUri. Quotes come from a single |-delimited text
 * asset, images from file names in the quote asset folder. Caught load failures are logged rather
 * than rethrown, so construction completes; a getter whose pool stayed empty then throws instead.
 * update ignores its books, so the pools never change after construction.
 */
package com.telnelio.isadanislam.model

import android.content.Context
import android.util.Log
import java.io.IOException

class OfflineQuote(context: Context) : IQuote {

    companion object {
        const val QUOTE_IMAGES_DIR = "quote"
        const val QUOTE_IMAGE_PREFIX = "offline_img"
        /**
         * Resolves to quote/offline_quotes.txt, a path relative to the assets root.
         */
        const val QUOTES_FILE = "${QUOTE_IMAGES_DIR}/offline_quotes.txt"
    }

    private var quoteList: MutableList<String> = mutableListOf()
    private var imageUriList: MutableList<String> = mutableListOf()

    /**
     * Must stay below both list fields, because Kotlin runs property initializers and init blocks
     * in declaration order; placed above them, the loaders would see null lists.
     */
    init {
        initQuotes(context)
        initImageUri(context)
    }

    private fun initImageUri(context: Context) {
        try {
            val assets = context.assets
            val list = assets.list(QUOTE_IMAGES_DIR)

            // A missing directory listing throws here and is logged below
            list!!.forEach {
                // Substring match, not a prefix check: any name containing offline_img anywhere is
                // kept.
                if (it.contains(QUOTE_IMAGE_PREFIX)) {
                    imageUriList.add(it)
                }
            }

            for (s in imageUriList) {
                Log.d("Quote", "image uri is ${s}")
            }
        } catch (io: IOException) {
            Log.e("QUOTE CRIT", "initImageUri failed check your logic ${io.message}")
        } catch (e: Exception) {
            Log.e("QUOTE CRIT", "initImageUri failed check your logic ${e.message}")
        }
    }

    private fun initQuotes(context: Context) {
        try {
            val quotes = context.assets.open(QUOTES_FILE).bufferedReader().use {
                it.readText()
            }

            // Newlines and tabs are dropped before splitting, so a quote may wrap across lines and
            // its pieces join with no space; "A|\nB" becomes "A|B", then ["A", "B"].
            quoteList = quotes.replace("\n", "").replace("\t", "").split("|").map {
                it.trim()
            } as MutableList<String>

            for (s in quoteList) {
                Log.d("Quote", "quote is ${s}")
            }
        } catch (e: IOException) {
            Log.e("QUOTE CRIT", "initQuotes failed check your logic ${e.message}")
        }
    }

    override val quote: String
        get() {
            // An empty but readable file still yields one blank entry, so this throws only when
            // the file could not be read.
            if (quoteList.size == 0) {
                Log.e("QUOTE CRIT", "offlineQuote is empty, check your logic")
                throw Exception("OfflineQuote is empty")
            }

            // rnd is any index of the list, each as likely.
            val rnd = quoteList.indices.random()
            return quoteList[rnd]
        }

    override val imageUri: String
        get() {
            if (imageUriList.size == 0) {
                Log.e("QUOTE CRIT", "imageUriList is empty, check your logic")
                throw Exception("OfflineQueote is empty")
            }

            val rnd = imageUriList.indices.random()
            // Prefixes the folder so the result is an asset path, e.g. quote/offline_img1.jpg.
            return "${QUOTE_IMAGES_DIR}/${imageUriList[rnd]}"
        }

    override fun update(bookQuotes: List<Book>) {
        // intentionally does nothing
    }
}
