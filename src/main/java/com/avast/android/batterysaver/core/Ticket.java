package com.avast.android.batterysaver.core;

/**
 * A ticket the identity server hands out with a sign-in: its type (the attribute name) and value.
 */
public class Ticket {
    private final String type;
    private final String value;

    public Ticket(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Ticket{" + type + "}";
    }
}
