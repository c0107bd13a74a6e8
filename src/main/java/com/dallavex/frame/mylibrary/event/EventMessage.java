/*
 * Immutable event carrying only a tag string; subscribers compare getTag() to tell events apart,
 * and toString wraps the tag in the class name.
 */
package com.dallavex.frame.mylibrary.event;

/**
 * One event of the EventBus: a tag such as "rx_login_success" or "refresh_remind".
 */
public class EventMessage {
    private final String tag;

    public EventMessage(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "EventMessage{" + tag + "}";
    }
}
