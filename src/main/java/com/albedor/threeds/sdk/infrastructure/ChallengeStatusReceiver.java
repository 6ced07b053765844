/*
 * Turns an ACS and a server reference number into a ProtocolErrorEvent. The ChallengeParameters
 * build a TransactionStatus. The status's primary and optional secondary resource ids become
 * drawables through the AcsRefNumberSource, and its encoded keys become PublicKey objects through
 * the RuntimeErrorEvent. The static create factory gets that RuntimeErrorEvent from
 * TimeoutEventFactory, so callers supply only the source, the parameters and the logger.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.graphics.drawable.Drawable;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

public class ChallengeStatusReceiver implements ChallengeHandler {

    private final AcsRefNumberSource acsRefNumberSource;
    private final RuntimeErrorEvent eventSource;
    private final ChallengeParameters parameters;
    private final SdkLogger logger;

    /**
     * Package-private, so code outside the package has to go through create, which picks the
     * RuntimeErrorEvent itself.
     */
    ChallengeStatusReceiver(AcsRefNumberSource acsRefNumberSource,
                            RuntimeErrorEvent eventSource,
                            ChallengeParameters parameters,
                            SdkLogger logger) {
        this.acsRefNumberSource = acsRefNumberSource;
        this.eventSource = eventSource;
        this.parameters = parameters;
        this.logger = logger;
    }

    public static ChallengeHandler create(AcsRefNumberSource acsRefNumberSource,
                                          ChallengeParameters parameters,
                                          SdkLogger logger) {
        RuntimeErrorEvent eventSource = TimeoutEventFactory.create();
        return new ChallengeStatusReceiver(acsRefNumberSource, eventSource, parameters, logger);
    }

    @Override
    public ProtocolErrorEvent processChallenge(String acsRefNumber, String tdsServerRefNumber) throws ChallengeException {
        TransactionStatus status = parameters.createTransactionStatus(acsRefNumber, tdsServerRefNumber);
        ResourceRef primaryResource = status.getPrimaryResource();
        ResourceRef secondaryResource = status.getSecondaryResource();
        Drawable primaryDrawable = acsRefNumberSource.resolveDrawable(primaryResource.getResourceId());
        Drawable secondaryDrawable;
        // Only the secondary resource is checked for validity; the primary id is resolved in every
        // case, and an invalid secondary leaves ErrorMessageType with a null drawable.
        if (secondaryResource.isValid()) {
            secondaryDrawable = acsRefNumberSource.resolveDrawable(secondaryResource.getResourceId());
        } else {
            secondaryDrawable = null;
        }
        
        // The single key from getKeyInfo is kept with its id in the ProgressView, apart from the
        // list of keys built below.
        PublicKey publicKey = eventSource.parsePublicKey(status.getKeyInfo().getEncodedKey());
        String keyId = status.getKeyInfo().getKeyId();
        ProgressView progressView = new ProgressView(publicKey, keyId);

        List<PublicKey> publicKeys = new ArrayList<PublicKey>();
        // Parsed keys keep the order of getEncodedKeys, and an empty collection gives an empty
        // list.
        for (String encodedKey : status.getEncodedKeys()) {
            publicKeys.add(eventSource.parsePublicKey(encodedKey));
        }

        ErrorMessageType errorMessageType = new ErrorMessageType(primaryDrawable, secondaryDrawable, logger);
        ProtocolErrorEvent event = new ProtocolErrorEvent(progressView, publicKeys, errorMessageType);
        return event;
    }
}
