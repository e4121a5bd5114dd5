/*
 * Static forwarders to FileTextKt, for reading and writing a file's text with a charset, and to
 * FileExtensionsKt, for a file's extension and its name without the extension. These methods add
 * no logic of their own.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileTextUtils extends FileExtensionsKt {
    /**
     * The trailing int and Object are passed through unchanged.
     */
    public static String readText$default(File file, Charset charset, int i, Object obj) throws IOException {
        return FileTextKt.readText(file, charset, i, obj);
    }

    public static void writeText$default(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FileTextKt.writeText(file, str, charset, i, obj);
    }

    public static String getExtension(File file) {
        return FileExtensionsKt.getExtension(file);
    }

    public static String getNameWithoutExtension(File file) {
        return FileExtensionsKt.getNameWithoutExtension(file);
    }
}
