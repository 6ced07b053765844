/*
 * Gives subclasses a lookup from a resource name to a ResourceRef in the app's own package. The
 * resource type name passed to getIdentifier is rebuilt at run time by a character-by-character
 * XOR decoder.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ExpandableListView;

abstract class ErrorMessage {
    /**
     * Public and mutable, and mixed into every decoded character, so changing it changes the
     * result of each later decode.
     */
    public static long stringKey = 2821689602400153314L;

    protected ResourceRef resolveResource(Context context, String name) {
        Resources resources = context.getResources();
        // The resource type name is stored encoded
        Object[] decoded = new Object[1];
        // The key argument is worked out from the result of
        // ExpandableListView.getPackedPositionType(0L), and the decoded text becomes the type
        // argument of getIdentifier.
        decode("", 40583 - ExpandableListView.getPackedPositionType(0L), decoded);
        String packageName = context.getPackageName();
        return ResourceRef.of(resources.getIdentifier(name, ((String) decoded[0]).intern(), packageName));
    }

    // XOR-decodes a string into result[0]; the shared decoder state is guarded by its lock
    private static void decode(String encoded, int key, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] out = new char[chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < chars.length) {
                // Each output char is the input char XORed with its index times the key and with
                // stringKey, then cut to 16 bits. As a result, the same input, key and stringKey
                // give the same text.
                out[DecoderState.index] = (char) (int) (chars[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ stringKey);
                DecoderState.index++;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }
}
