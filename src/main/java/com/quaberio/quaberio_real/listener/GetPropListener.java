package com.quaberio.quaberio_real.listener;

/** The answer to a prop request: the server's reply, or the error. */
public interface GetPropListener {
    void getPropSuccess(String message);

    void getPropFail(String error);
}
