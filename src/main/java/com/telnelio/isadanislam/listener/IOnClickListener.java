/*
 * Single-method click callback that receives only the clicked View as its argument.
 */
package com.telnelio.isadanislam.listener;

import android.view.View;

public interface IOnClickListener {
    void onClick(View view);
}
