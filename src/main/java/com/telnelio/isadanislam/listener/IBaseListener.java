/*
 * Declares no methods; IOnItemClickedListener extends it to share this supertype.
 */
package com.telnelio.isadanislam.listener;

public interface IBaseListener {

}
