/*
 * Two UI helpers. One builds a confirmation dialog whose two buttons report back through an
 * IConfirmation listener. The other checks runtime permissions and requests any that are missing.
 * isGranted relies on isMarshmallow: below API 23 it skips all checks and returns true.
 */
package com.telnelio.isadanislam.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.listener.IConfirmation;

public class PermissionUtil {
    /**
     * Request code that callers can pass to isGranted and then match in their permission result
     * callback.
     */
    public static final int RC_PERMISSIONS = 1;

    /**
     * Builds a new dialog on every call. The listener receives exactly one callback per button
     * tap.
     */
    public static void showConfirmationDialog(Context context, String msg, String positiveTxt, String negativeTxt, boolean isCancelable, IConfirmation listener) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView. Otherwise this
        // call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so that only the inflated layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView lblMsg = dialog.findViewById(R.id.lbl_msg);
        TextView lblNegative = dialog.findViewById(R.id.lbl_negative);
        TextView lblPositive = dialog.findViewById(R.id.lbl_positive);

        lblMsg.setText(msg);
        lblNegative.setText(negativeTxt);
        lblPositive.setText(positiveTxt);

        lblNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before notifying the listener, so the callback runs with the
                // dialog already gone.
                dialog.dismiss();
                listener.onNegative();
            }
        });

        lblPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPositive();
            }
        });

        // When isCancelable is true, a back press can dismiss the dialog without calling either
        // listener method.
        dialog.setCancelable(isCancelable);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns true only if every permission is held. On older platforms it returns true, and it
     * also returns true for an empty array. A false result means a request was started; the user's
     * answer arrives later through the activity's permission callback.
     */
    public static boolean isGranted(Activity activity, String[] permissions, int requestCode, String message) {
        boolean granted = true;
        if (isMarshmallow()) {
            for (int i = 0; i < permissions.length; i++) {
                // Stops at the first denied permission. For example, with two permissions where
                // only the second is missing, the loop ends at index 1 with granted false.
                granted = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;

                if (!granted) {
                    if (message != null && message.length() > 0) {
                        // Shown at most once per call, because of the break. A null or empty
                        // message suppresses the toast.
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }

            if (!granted) {
                // Requests the whole array, including permissions that are already granted, under
                // the caller's request code.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }

        return granted;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
