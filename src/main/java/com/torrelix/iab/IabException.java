package com.torrelix.iab;

import app.billing.IabResult;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has associated with it an IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * read {@link #result}.
 */
public class IabException extends Exception {
    /**
     * The billing result behind this exception; the exception message is taken from it.
     */
    public IabResult result;

    /**
     * Wraps a response code and message into a new IabResult with no underlying cause.
     */
    public IabException(int response, String message){
        this(new IabResult(response, message), null);
    }

    public IabException(int response, String message, Exception cause){
        this(new IabResult(response, message), cause);
    }

    /**
     * All constructors route here so the message and result always come from the same IabResult.
     */
    private IabException(IabResult r, Exception cause) {
        super(r.message, cause);
        result = r;
    }
}
