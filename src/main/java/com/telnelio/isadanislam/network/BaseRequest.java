package com.telnelio.isadanislam.network;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends API calls through the Volley queue: GET with query parameters, POST with form parameters.
 * Answers come back on the main thread. A JSON envelope with "status":"success" goes to
 * onSuccess; an error envelope, an unreadable answer or a network failure goes to onError with a
 * readable message. Nothing is cached, and Volley's default retry policy applies.
 */
public class BaseRequest {

    private static BaseRequest instance;

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }

    private BaseRequest() {
    }

    public static synchronized BaseRequest getInstance() {
        if (instance == null) {
            instance = new BaseRequest();
        }
        return instance;
    }

    /**
     * GET url?name=value&...; a null value is sent empty.
     */
    public void get(String url, Map<String, String> params, CompleteListener listener) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), valueOf(param.getValue()));
            }
        }
        send(Request.Method.GET, builder.build().toString(), null, listener);
    }

    /**
     * POST of the parameters as an application/x-www-form-urlencoded body; a null value is sent
     * empty.
     */
    public void post(String url, Map<String, String> params, CompleteListener listener) {
        Map<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.put(param.getKey(), valueOf(param.getValue()));
            }
        }
        send(Request.Method.POST, url, form, listener);
    }

    private void send(int method, String url, Map<String, String> form, final CompleteListener listener) {
        ApiRequest request = new ApiRequest(method, url, form, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                onAnswer(body, listener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(errorMessage(error));
            }
        });
        request.setShouldCache(false);
        VolleyRequestManager.getInstance().addToRequestQueue(request);
    }

    private void onAnswer(String body, CompleteListener listener) {
        ApiResponse response = ApiResponse.parse(body);
        if (response == null) {
            listener.onError(getString(R.string.error) + " (unreadable answer)");
        } else if (response.isSuccess()) {
            listener.onSuccess(response);
        } else {
            String message = response.getMessage();
            listener.onError(isEmpty(message) ? getString(R.string.error) : message);
        }
    }

    /**
     * The server's message when the failed answer carries a JSON envelope, otherwise a text for
     * the kind of failure.
     */
    private String errorMessage(VolleyError error) {
        NetworkResponse answer = error.networkResponse;
        if (answer != null && answer.data != null) {
            ApiResponse response = ApiResponse.parse(decode(answer));
            if (response != null && !isEmpty(response.getMessage())) {
                return response.getMessage();
            }
        }
        if (error instanceof NoConnectionError) {
            return getString(R.string.msg_connection_network_error);
        }
        if (error instanceof TimeoutError) {
            return getString(R.string.error) + " (timeout)";
        }
        if (answer != null) {
            return getString(R.string.error) + " (HTTP " + answer.statusCode + ")";
        }
        return getString(R.string.error);
    }

    /**
     * Body text in the charset of the Content-Type header, UTF-8 (JSON's default) when none is given.
     */
    private static String decode(NetworkResponse response) {
        try {
            return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new String(response.data, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String getString(int resId) {
        return AppController.getInstance().getString(resId);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * StringRequest carrying form parameters (POST only) and reading the body as UTF-8 unless the
     * answer names another charset.
     */
    private static class ApiRequest extends StringRequest {

        private final Map<String, String> form;

        ApiRequest(int method, String url, Map<String, String> form,
                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.form = form;
        }

        @Override
        protected Map<String, String> getParams() {
            return form;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(decode(response), HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
