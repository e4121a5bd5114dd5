/*
 * Reports how many bytes lie under the app's private "assetpacks" folder by adding up file lengths
 * recursively.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.File;

final class AssetPackSizeCalculator {
    private final Context context;

    AssetPackSizeCalculator(Context context) {
        this.context = context;
    }

    /**
     * A plain file adds its own length. A directory adds its children's sizes, and one that cannot
     * be listed (listFiles returns null) adds 0.
     */
    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] listFiles = file.listFiles();
        long j = 0;
        if (listFiles != null) {
            for (File file2 : listFiles) {
                j += sizeOf(file2);
            }
        }
        return j;
    }

    final long totalSize() {
        return sizeOf(new File(this.context.getFilesDir(), "assetpacks"));
    }
}
