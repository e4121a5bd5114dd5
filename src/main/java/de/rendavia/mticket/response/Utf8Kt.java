package de.rendavia.mticket.response;

import java.nio.charset.Charset;

public final class Utf8Kt {
    /**
     * Encoding and decoding both use kotlin.text.Charsets.UTF_8. Mixing charsets across the two would
     * garble non-ASCII text.
     */
    public static final byte[] encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$asUtf8ToByteArray");
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * This String constructor replaces malformed byte sequences instead of throwing.
     */
    public static final String decodeUtf8(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "$this$toUtf8String");
        Charset charset = kotlin.text.Charsets.UTF_8;
        return new String(bArr, charset);
    }
}
