/*
 * A checked exception carrying only a message, which callers must catch or declare.
 */
package com.zennetro.eima.exception;

public final class NoMoreSeatException extends Exception {
    public NoMoreSeatException(String msg) {
        super(msg);
    }
}
