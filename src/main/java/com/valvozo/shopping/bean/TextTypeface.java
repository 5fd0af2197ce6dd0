/*
 * Two text styles, bold and default; getAll builds a new array of both on each call.
 */
package com.valvozo.shopping.bean;

public enum TextTypeface {
    BOLD, DEFAULT;

    public static final TextTypeface[] getAll() {
        return new TextTypeface[]{
                BOLD,
                DEFAULT,
        };
    }
}
