/*
 * Single callback named refresh, taking no arguments and returning nothing to callers.
 */
package com.telnelio.isadanislam.listener;

public interface IOnRefresh {
    void refresh();
}
