/*
 * Two constants with no data; allShares returns them as a new array in declaration order.
 */
package com.valvozo.business;

public enum Share {
    PYQ,
    FRIEND;

    public static final Share[] allShares() {
        return new Share[]{PYQ, FRIEND};
    }
}
