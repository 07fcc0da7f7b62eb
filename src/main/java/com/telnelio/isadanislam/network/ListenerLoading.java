package com.telnelio.isadanislam.network;

/**
 * Loading listener type a view model can hold (see BaseViewModel). Nothing in the app calls it yet,
 * so it declares no methods.
 */
public interface ListenerLoading {
}
