/*
 * Splits a file's bare name, not its path, at the last dot. For "archive.tar.gz", getExtension
 * gives "gz" and getNameWithoutExtension gives "archive.tar". With no dot, these give an empty
 * string and the whole name.
 */
package de.rendavia.mticket.response;

import java.io.File;

class FileExtensionsKt extends FileExtensionsBase {
    public static String getExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "$this$extension");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return kotlin.text.StringsKt.substringAfterLast(name, '.', "");
    }

    public static String getNameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "$this$nameWithoutExtension");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return kotlin.text.StringsKt.substringBeforeLast(name, ".", name);
    }
}
