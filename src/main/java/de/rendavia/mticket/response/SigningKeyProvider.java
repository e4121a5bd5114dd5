package de.rendavia.mticket.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Derives key bytes by mixing the given data, the device ID and a constant seed.
 */
public final class SigningKeyProvider implements KeySource {

    private static final byte[] SEED_BYTES = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private List mixedBytes = new ArrayList();

    private Context context;

    public SigningKeyProvider(final Context context, final String data) {
        this.context = context;
        // first the given data
        mixInto(data.getBytes());
        // second the device ID
        mixInto(DeviceIdUtil.getDeviceId(this.context).getBytes());
        // third is the seed
        mixInto(SEED_BYTES);
    }

    private void mixInto(final byte[] bytes) {
        for (int head = 0, tail = bytes.length - 1; head < bytes.length; head++, tail--) {
            final byte b = (byte) ((bytes[head] ^ bytes[tail]) & 0xFF);
            mixedBytes.add(b);
        }
    }

    @Override
    public final byte[] getKeyBytes() {
        // expand by factor 2
        final byte[] ret = new byte[mixedBytes.size() * 2];
        // alternating mixing access to data
        for (int p = 0, f = 0, b = mixedBytes.size() - 1; p < ret.length; f++, b--) {
            ret[p++] = (Byte) mixedBytes.get(f);
            ret[p++] = (Byte) mixedBytes.get(b);
        }
        return ret;
    }
}
