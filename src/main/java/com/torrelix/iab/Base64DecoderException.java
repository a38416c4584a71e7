package com.torrelix.iab;

/**
 * Exception thrown when Base64 input cannot be decoded.
 */
public class Base64DecoderException extends Exception {
    /**
     * Thrown when Base64 input cannot be decoded; the no-argument form carries no message.
     */
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String detailMessage) {
        super(detailMessage);
    }
}
