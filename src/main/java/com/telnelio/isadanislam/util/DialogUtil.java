/*
 * Builds a two-button AlertDialog from the caller's title and message and sends each button press
 * to one method of the caller's listener. The call returns as soon as the dialog is shown, and the
 * answer arrives later through the listener.
 */
package com.telnelio.isadanislam.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.telnelio.isadanislam.R;

/**
 * Confirmation dialogs. They can't be dismissed without an answer, so exactly one callback runs.
 */
public class DialogUtil {

    /**
     * The OK button calls onClickOk and the Cancel button calls onCancel.
     */
    public interface IDialogConfirmCancel {
        void onClickOk();

        void onCancel();
    }

    /**
     * The listener must be non-null because both buttons call it without a check. The context must
     * be able to host a dialog, such as an Activity.
     */
    public static void showAlertDialog(Context context, String title, String message, final IDialogConfirmCancel listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickOk();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
