/*
 * Unit tests for the asset-backed quote pool, run under Robolectric with a mocked Context whose
 * AssetManager serves an in-memory quote text and a two-name image listing. Each test builds a
 * fresh instance after the @Before stubs, sometimes first overriding one stub to simulate a failed
 * load. The tests check that construction survives each simulated failure, and that the getters
 * return a member of the stubbed data or throw once the matching pool is empty.
 */
package com.telnelio.isadanislam.model

import android.content.Context
import android.content.res.AssetManager
import com.telnelio.isadanislam.model.OfflineQuote.Companion.QUOTE_IMAGES_DIR
import java.io.IOException
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito.`when`
import org.mockito.kotlin.mock

@RunWith(RobolectricTestRunner::class)
class OfflineQuoteTest {
    val mockContext = mock<Context>()
    val mockAssets = mock<AssetManager>()

    /**
     * Parses to exactly the five entries in defaultQuotesArray: the newlines are stripped, then
     * each | splits.
     */
    val defaultQuotes = "Offline1|\nOffline2|\nOffline3|\nOffline4|\nOffline5"
    val defaultQuotesArray = arrayOf("Offline1", "Offline2", "Offline3", "Offline4", "Offline5")
    val imageList = arrayOf("offline_img1.jpg", "offline_img2.jpg")

    @Before
    fun prepareTest() {
        `when`(mockContext.assets).thenReturn(mockAssets)
        // The same stream object is returned on every call, so it can be read only once; each test
        // constructs one instance, which keeps that to a single read.
        `when`(mockAssets.open(anyString())).thenReturn(defaultQuotes.byteInputStream())
        `when`(mockAssets.list(QUOTE_IMAGES_DIR)).thenReturn(imageList)
    }

    @Test
    fun ctorShouldWork() {
        val target = OfflineQuote(mockContext)
        assertNotNull(target)
    }

    @Test
    fun getQuoteShouldReturnRandomOfflineQuote() {
        val target = OfflineQuote(mockContext).quote
        assertTrue(defaultQuotesArray.any {
            target == it
        })
    }

    @Test
    fun getImageUriShouldReturnRandomOfflineImage() {
        val target = OfflineQuote(mockContext).imageUri
        assertTrue(imageList.any {
            target == "${QUOTE_IMAGES_DIR}/${it}"
        })
    }

    @Test()
    fun ctorShouldCatchAnyImageDirNullException() {
        // A null listing makes the !! in initImageUri throw, and its general catch absorbs that.
        `when`(mockAssets.list(QUOTE_IMAGES_DIR)).thenReturn(null)

        val target = OfflineQuote(mockContext)

        assertNotNull(target)
    }

    @Test
    fun ctorShouldCatchIOException() {
        `when`(mockAssets.list(QUOTE_IMAGES_DIR)).thenThrow(IOException("e"))

        val target = OfflineQuote(mockContext)

        assertNotNull(target)
    }

    @Test
    fun ctorShouldCatchQuoteIOException() {
        `when`(mockAssets.open(anyString())).thenThrow(IOException("e"))

        val target = OfflineQuote(mockContext)

        assertNotNull(target)
    }

    @Test(expected = Exception::class)
    fun getQuoteShouldThrowIfQuoteInitFailed() {
        `when`(mockAssets.open(anyString())).thenThrow(IOException("e"))

        val target = OfflineQuote(mockContext)

        assertNotNull(target)
        // The quote file never opened, so the pool is empty and this read throws the expected
        // Exception.
        target.quote
    }

    @Test(expected = Exception::class)
    fun getImageUriShouldThrowIfImageInitFailed() {
        `when`(mockAssets.list(QUOTE_IMAGES_DIR)).thenThrow(IOException("e"))

        val target = OfflineQuote(mockContext)

        assertNotNull(target)
        // With the listing failing, no image names were collected, so this read throws.
        target.imageUri
    }
}
