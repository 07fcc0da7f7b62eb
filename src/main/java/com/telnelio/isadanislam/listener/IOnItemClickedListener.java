/*
 * Item-click callback receiving the View and its position; it extends the IBaseListener marker.
 */
package com.telnelio.isadanislam.listener;

import android.view.View;

public interface IOnItemClickedListener extends IBaseListener {

    void onItemClicked(View view, int position);

}
