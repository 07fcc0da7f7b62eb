/*
 * Two no-argument callbacks, onPositive and onNegative, that an implementer must supply.
 */
package com.telnelio.isadanislam.listener;

public interface IConfirmation {

    void onPositive();

    void onNegative();
}
