package com.zennetro.eima.custom.p25;

/**
 * Failed to connect to P25
 */
public final class P25ConnectionException extends Exception {

    /**
     * The message is passed unchanged to Exception, so getMessage returns it.
     */
    public P25ConnectionException(String message) {
        super(message);
    }
}
