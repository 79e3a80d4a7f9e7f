/*
 * An immutable event with a single flag, set in the constructor and read through isRegistered.
 */
package com.calnelin.dadloan.message;

/**
 * Posted on EventBus after a registration; the login screen closes when it is registered.
 */
public class RegisterMessage {
    private final boolean registered;

    public RegisterMessage(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }
}
