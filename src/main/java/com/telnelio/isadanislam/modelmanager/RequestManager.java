package com.telnelio.isadanislam.modelmanager;

import android.content.Context;

import com.telnelio.isadanislam.configs.Apis;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.network.BaseRequest.CompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend calls of the app: each method names its parameters and sends them to its Apis URL
 * through BaseRequest. The Context arguments are kept for the callers; requests do not need them.
 */
public class RequestManager {

    public static final String DEVICE_TYPE = "android";

    /**
     * POST token and type ("android") to Apis.registerDevice.
     */
    public static void registerDevice(String token, CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", DEVICE_TYPE);
        BaseRequest.getInstance().post(Apis.registerDevice, params, listener);
    }

    /**
     * GET Apis.getUrlCategory; data is the list of categories.
     */
    public static void getCategory(Context context, CompleteListener listener) {
        BaseRequest.getInstance().get(Apis.getUrlCategory, null, listener);
    }

    /**
     * GET Apis.getUrlNewBook?last_update=&lt;epoch ms&gt;; data is the ebooks changed after that time.
     */
    public static void getNewBookByLastUpdate(Context context, String lastUpdateMs, CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("last_update", lastUpdateMs);
        BaseRequest.getInstance().get(Apis.getUrlNewBook, params, listener);
    }

    /**
     * GET Apis.getUrlNewBook?count=&lt;new books already saved&gt;; data is the ebooks beyond that count.
     */
    public static void getNewBook(Context context, String countSaved, CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("count", countSaved);
        BaseRequest.getInstance().get(Apis.getUrlNewBook, params, listener);
    }

    /**
     * GET Apis.getUrlBookDashboard?page=; data is the dashboard object (audios, videos, new, quotes).
     */
    public static void getLatest(Context context, String page, CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        BaseRequest.getInstance().get(Apis.getUrlBookDashboard, params, listener);
    }

    /**
     * GET Apis.getUrlBookList?type=&amp;category_id=&amp;keyword=&amp;page=; data is one page of books, with
     * total_page at the root. Empty category_id or keyword means no filter.
     */
    public static void getBookList(Context context, String type, String categoryId, String keyword, String page,
                                   CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("category_id", categoryId);
        params.put("keyword", keyword);
        params.put("page", page);
        BaseRequest.getInstance().get(Apis.getUrlBookList, params, listener);
    }

    /**
     * GET Apis.getUrlGetBookByCondition?condition=&amp;page=; data is one page of books, with total_page
     * at the root.
     */
    public static void getBookByCondition(Context context, int condition, String page, CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("condition", String.valueOf(condition));
        params.put("page", page);
        BaseRequest.getInstance().get(Apis.getUrlGetBookByCondition, params, listener);
    }

    /**
     * POST name, email, subject and content to Apis.getUrlFeedBack.
     */
    public static void feedback(Context context, String name, String email, String subject, String content,
                                CompleteListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("subject", subject);
        params.put("content", content);
        BaseRequest.getInstance().post(Apis.getUrlFeedBack, params, listener);
    }
}
