/*
 * Builds every server endpoint and API setting once, when the class is first used, from the base
 * URL and other values in the app resources. AppController.getInstance() must therefore return a
 * usable instance before any field here is read. Paths are joined by plain string concatenation,
 * so the resource URL has to end with a slash.
 */
package com.telnelio.isadanislam.configs;

import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.R;

public class Apis {

    /**
     * Every endpoint below starts with this prefix.
     */
    private static final String URL_API = AppController.getInstance().getString( R.string.URL_API ) + "backend/web/index.php/";

    public static final String getUrlBookDashboard = URL_API + "book/api/dashboard2";

    public static final String getUrlGetBookByCondition = URL_API + "book/api/filter-book";

    public static final String getUrlCategory = URL_API + "api/category";

    public static final String getUrlChapterByBookId = URL_API + "book/api/chapter-list";

    public static final String getUrlBookList = URL_API + "book/api/book-list";

    /**
     * Differs from getUrlFeedback below by its module segment, app instead of book.
     */
    public static final String getUrlFeedBack = URL_API + "app/api/feedback";

    public static final String getUrlGetComment = URL_API + "book/api/comment-list";

    public static final String getUrlAddComment = URL_API + "book/api/comment";

    public static final String getUrlChapterByChapterId = URL_API + "search_quote";

    public static final String getUrlCountReadBook = URL_API + "book/api/book";

    public static final String getUrlFeedback = URL_API + "book/api/feedback";

    public static final String getUrlNewBook = URL_API + "book/api/get-new-books";

    public static final String registerDevice = URL_API + "app/api/device";

    public static final String getQuotes = URL_API + "book/api/get-quotes";

    /**
     * These settings are read from integer, boolean and string resources rather than hard-coded.
     */
    public static final int API_VERSION = AppController.getInstance().getResources().getInteger( R.integer.API_VERSION );
    public static final boolean API_CACHE = AppController.getInstance().getResources().getBoolean( R.bool.API_CACHE );

    public static final String YOUTUBE_API_KEY = AppController.getInstance().getString(R.string.YOUTUBE_API_KEY);

    /**
     * Declared before the account URLs that use it; a static final used before its declaration
     * would not compile.
     */
    private static final String URL_USER = URL_API + "app/api/";

    public static final String URL_REGISTER          = URL_USER + "register";
    public static final String URL_LOGIN             = URL_USER + "login";
    public static final String URL_RESET_PASSWORD    = URL_USER + "forget-password";
    public static final String URL_UPDATE_PROFILE    = URL_USER + "update-profile";
    /**
     * Produces the same "app/api/" prefix as URL_USER, spelled out in full.
     */
    public static final String URL_CHECK_MEMBER_SHIP = URL_API + "app/api/checkMemberShip";
    public static final String URL_TRANSACTION       = URL_API + "book/api/transaction";

}
