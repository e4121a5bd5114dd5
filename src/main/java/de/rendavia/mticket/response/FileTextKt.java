package de.rendavia.mticket.response;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Reading and writing a whole file as text; the Kotlin default-argument forms, handing on to
 * {@link kotlin.io.FilesKt}. A set bit 1 of mask takes the default charset, UTF-8.
 */
class FileTextKt {

    FileTextKt() {
    }

    public static String readText(File file, Charset charset, int mask, Object marker) {
        return kotlin.io.FilesKt.readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static void writeText(File file, String text, Charset charset, int mask, Object marker) {
        kotlin.io.FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
    }
}
