/*
 * Single callback that hands an untyped Object over; implementers must cast it themselves.
 */
package com.telnelio.isadanislam.listener;

public interface ISetDataListener {
    void setData(Object data);
}
