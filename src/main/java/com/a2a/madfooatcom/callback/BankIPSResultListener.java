package com.a2a.madfooatcom.callback;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.io.Serializable;

/**
 * Receives the bank or payment service provider picked on the providers screen. Serializable so
 * the navigation Args can put it in a Bundle.
 */
public interface BankIPSResultListener extends Serializable {
    void onResult(BaseLookup data);
}
