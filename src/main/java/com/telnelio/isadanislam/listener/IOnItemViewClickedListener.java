/*
 * Click callback receiving only the View, unlike IOnItemClickedListener, which adds a position.
 */
package com.telnelio.isadanislam.listener;

import android.view.View;

public interface IOnItemViewClickedListener {
    void onItemClicked(View view );
}
