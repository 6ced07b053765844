/*
 * Adapts a KeyService to EphemeralKeySupplier by handing it to the static ephemeralKeyOf helper on
 * each getEphemeralKey call. It keeps no other state.
 */
package com.albedor.threeds.sdk.infrastructure;

class SchemeInfo implements EphemeralKeySupplier {

    private final SDKAlreadyInitializedException.KeyService keyService;

    public SchemeInfo(SDKAlreadyInitializedException.KeyService keyService) {
        this.keyService = keyService;
    }

    @Override
    public Object getEphemeralKey() {
        return SDKAlreadyInitializedException.ephemeralKeyOf(keyService);
    }
}
