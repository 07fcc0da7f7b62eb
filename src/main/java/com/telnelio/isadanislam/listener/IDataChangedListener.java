/*
 * Callback receiving a changed list of any element type plus an add flag.
 */
package com.telnelio.isadanislam.listener;

import java.util.List;

public interface IDataChangedListener {

    void onListDataChanged(List<?> obs, boolean add);
}
