/*
 * Loads images into ImageViews, starts activities, shows toasts and converts screen sizes, all as
 * static helpers with no shared state. The String setImage picks a source by the string's form: a
 * URL is fetched through VolleyRequestManager's queue, so its init() must have run first; a
 * leading slash means a file path; anything else is read from the assets. Each image route falls
 * back to R.drawable.placeholder when the source is empty or gives no bitmap. The navigation
 * helpers build their Intent in one place, so extras and the new-task flag are handled alike.
 */
package com.telnelio.isadanislam.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.network.VolleyRequestManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen, navigation, message and image helpers. An image string may be a URL (loaded through
 * Volley), an absolute file path or an asset path; without a usable image the placeholder shows.
 */
public class AppUtil {

    public static void setImage(final ImageView imageView, String image) {
        if (StringUtil.isEmpty(image)) {
            imageView.setImageResource(R.drawable.placeholder);
        } else if (image.startsWith("http://") || image.startsWith("https://")) {
            // The placeholder shows while the request is pending, so the view holds no earlier
            // picture until the bitmap arrives.
            imageView.setImageResource(R.drawable.placeholder);
            // Max width and height of 0 ask Volley not to scale the bitmap down. RGB_565 takes two
            // bytes per pixel instead of four and has no alpha channel.
            VolleyRequestManager.getInstance().addToRequestQueue(new ImageRequest(image,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any load failure leaves the placeholder in place.
                            imageView.setImageResource(R.drawable.placeholder);
                        }
                    }));
        } else if (image.startsWith("/")) {
            // decodeFile gives null for a missing or unreadable file, and showBitmap turns that
            // null into the placeholder.
            showBitmap(imageView, BitmapFactory.decodeFile(image));
        } else {
            setImageFromAssets(imageView, image);
        }
    }

    /**
     * 0 clears the image.
     */
    public static void setImage(ImageView imageView, int resId) {
        if (resId == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * New books keep their downloaded cover in internal storage; bundled books in the assets.
     */
    public static void setImageBook(ImageView imageView, Book book) {
        if (book == null) {
            imageView.setImageResource(R.drawable.placeholder);
        } else if (book.is_new) {
            // The joined path reaches the leading-slash file branch of setImage only when the
            // folder path is absolute.
            setImage(imageView, new File(book.getFolderImageInternal(), book.getImage()).getPath());
        } else {
            // For other books the image string goes through setImage unchanged.
            setImage(imageView, book.getImage());
        }
    }

    public static void setImageQuote(ImageView imageView, String imageUri) {
        setImage(imageView, imageUri);
    }

    public static void setImageFromAssets(ImageView imageView, String path) {
        Bitmap bitmap = null;
        // try-with-resources closes the asset stream even when decoding throws. A missing asset
        // raises IOException, which is caught so the placeholder shows.
        try (InputStream input = imageView.getContext().getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        showBitmap(imageView, bitmap);
    }

    private static void showBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.placeholder);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void showToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        context.startActivity(intent(context, clazz, bundle));
    }

    public static void startActivityClearTop(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = intent(context, clazz, bundle);
        // CLEAR_TOP finishes the activities above an existing instance of the target in the task
        // and brings that instance forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the screen sliding in from the left.
     */
    public static void startActivityLTR(Activity activity, Class<?> clazz) {
        startActivityLTR(activity, clazz, null);
    }

    public static void startActivityLTR(Activity activity, Class<?> clazz, Bundle bundle) {
        activity.startActivity(intent(activity, clazz, bundle));
        // The transition must be set right after startActivity to apply to this launch.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private static Intent intent(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the application, has no task of its own, so starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen stays in
        // the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int convertDpToPixel(Context context, float dp) {
        // densityDpi over the 160 dpi baseline is the scale. For example, 8 dp at 480 dpi gives 8
        // × 480 / 160 = 24 px, rounded to the nearest pixel.
        return Math.round(dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Sizes the view to the screen's width and keeps the given width:height ratio (100:56 is
     * about 16:9).
     */
    public static void setRateFollowWithDevice(View view, double rateWidth, double rateHeight) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet attached may have no layout params, so new ones are made here. Its
            // height is set just below.
            params = new ViewGroup.LayoutParams(width, 0);
        }
        params.width = width;
        // For example, a width of 1080 with a ratio of 100:56 gives 1080 × 56 / 100 = 604.8, which
        // the cast truncates to 604.
        params.height = (int) (width * rateHeight / rateWidth);
        view.setLayoutParams(params);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // hideSoftInputFromWindow needs a window token. Without a focused view there is none to
        // take, so the keyboard is left as it is.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
