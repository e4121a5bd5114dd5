/*
 * Callback that decides, for an object and a pair of files, whether copying goes ahead.
 */
package de.rendavia.mticket.response;

import java.io.File;

public interface FileCopyFilter {
    boolean shouldCopy(Object obj, File file, File file2);
}
