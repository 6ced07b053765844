/*
 * Holder that pairs a PublicKey with the identifier string given at construction. Neither value is
 * checked or changed, and both are read back through getters.
 */
package com.albedor.threeds.sdk.infrastructure;

import java.security.PublicKey;

public class ProgressView {
    private final PublicKey publicKey;

    public ProgressView(final PublicKey publicKey, final String identifier) {
        this.publicKey = publicKey;
        this.identifier = identifier;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public String getIdentifier() {
        return identifier;
    }

    private final String identifier;

}
