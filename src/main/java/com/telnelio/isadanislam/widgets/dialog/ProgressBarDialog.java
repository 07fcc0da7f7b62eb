/*
 * Builds its layout in code: a message, a horizontal progress bar spanning the width and a Cancel
 * button, stacked vertically with 16dp padding. Callers push progress through setProgress.
 * Pressing Cancel dismisses the dialog and then calls the listener.
 */
package com.telnelio.isadanislam.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnelio.isadanislam.R;

/**
 * Download progress (0-100) with a Cancel button that hands the decision to its listener.
 */
public class ProgressBarDialog extends Dialog {

    public interface IOnClickCancel {
        void onCancel();
    }

    private final ProgressBar progressBar;

    public ProgressBarDialog(Context context, final IOnClickCancel listener) {
        super(context);
        // The horizontal style attribute gives a determinate bar. Its range is set to 0 to 100, so
        // setProgress takes percentages.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        TextView message = new TextView(context);
        message.setText(R.string.downloading);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs with the dialog already
                // gone. The listener must be non-null.
                dismiss();
                listener.onCancel();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp converted to pixels. At density 2.0 this is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(message);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(cancel);
        setContentView(content);
    }

    /**
     * ProgressBar clamps values outside 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
