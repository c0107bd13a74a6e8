/*
 * Wraps a stream Throwable and copies its message; a null cause gives a null message and no cause.
 */
package com.dallavex.frame.mylibrary.event;

/**
 * An error of the event stream itself, handed to EventBus.Callback.onError.
 */
public class EventError extends Exception {
    public EventError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
