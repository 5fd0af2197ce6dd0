/*
 * Three constants, each holding a lowercase string value that getValue returns; allTypes returns
 * them as a new array in declaration order.
 */
package com.valvozo.business.bean;

public enum ClickEventType {
    ACTION("action"), JUMP("jump"), NONE("none");

    public final String value;

    ClickEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final ClickEventType[] allTypes() {
        return new ClickEventType[]{ACTION, JUMP, NONE};
    }
}
