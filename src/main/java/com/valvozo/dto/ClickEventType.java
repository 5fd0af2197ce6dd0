/*
 * Enumerates three click behaviours, each carrying a lowercase string form in value.
 */
package com.valvozo.dto;

public enum ClickEventType {

    ACTION("action"),

    JUMP("jump"),

    NONE("none");

    public final String value;

    ClickEventType(String type) {
        value = type;
    }

    public String getValue() {
        return value;
    }
}
