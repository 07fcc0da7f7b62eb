/*
 * Describes one home or detail section: a type string, display text fields, and book and category
 * lists that are created empty on first access. The string constants name section kinds. When no
 * quote has been set, getQuote logs an error, then loads a quote from
 * DataStoreManager.getOfflineQuote and keeps it. setType and setName override BaseModel and store
 * into this class's own public fields.
 */
package com.telnelio.isadanislam.model;

import android.util.Log;

import com.telnelio.isadanislam.base.model.BaseModel;
import com.telnelio.isadanislam.datastore.DataStoreManager;

import java.util.ArrayList;

public class HomeCategory extends BaseModel {

    /**
     * Featured Quote
     */
    public final static String FEATURED = "1";
    /**
     * Featured New
     */
    public final static String NEW = "2";

    /**
     * Featured Top 3 Category
     */
    public final static String HOT = "3 hot";

    /**
     * All the category list
     */
    public final static String TOP = "category top";

    public final static String ARTIST = "single";

    /**
     * Category Details Header
     */
    public final static String HEADER = "header";

    /**
     * Category Details Categories
     */
    public final static String CATEGORY = "category";

    /**
     * Details Featured New Articles
     */
    public final static String NEW_ARTICLES = "New Articles";

    /**
     * Details Featured Audios
     */
    public final static String AUDIOS = "Audios";

    public final static String VIDEOS = "Videos";

    /**
     * Details Featured Quotes
     */
    public final static String QUOTES = "Quotes";

    private ArrayList<Book> listBooks;
    private ArrayList<Category> listCategory;
    /**
     * Stays null until setQuote or the first getQuote call fills it.
     */
    private IQuote quote;

    public String content;
    public String description;
    public String id, title, type, image, more, name;

    /**
     * Stores the offline quote in the field, so later calls reuse it without logging again, as
     * long as the lookup returned a non-null quote.
     */
    public IQuote getQuote() {
        if (quote == null) {
            Log.e("PROGRAM ERROR", "quote is null, programmer error, take a look");
            quote = DataStoreManager.getOfflineQuote();
        }
        return quote;
    }

    public void setQuote(IQuote quote) {
        this.quote = quote;
    }

    /**
     * Returns a new one-element list on each call, built through getQuote so the offline fallback
     * applies.
     */
    public ArrayList<IQuote> getQuoteAsList() {

        ArrayList<IQuote> iquotes = new ArrayList<>();
        iquotes.add(getQuote());
        return iquotes;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so adding to the returned list changes this object's books.
     */
    public ArrayList<Book> getListBooks() {
        if (listBooks == null) {
            listBooks = new ArrayList<>();
        }
        return listBooks;
    }

    public void setListBooks(ArrayList<Book> listBooks) {
        this.listBooks = listBooks;
    }

    public ArrayList<Category> getListCategory() {
        if (listCategory == null) {
            listCategory = new ArrayList<>();
        }
        return listCategory;
    }

    public void setListCategory(ArrayList<Category> listCategory) {
        this.listCategory = listCategory;
    }

    /**
     * Writes the public name field declared here, the same one callers read directly.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
