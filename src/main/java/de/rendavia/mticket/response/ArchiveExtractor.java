/*
 * Contract for one extraction call that takes an input, file lists and a target file, and returns
 * an Object array.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface ArchiveExtractor {
    Object[] extract(Object obj, ArrayList<File> arrayList, File file, ArrayList<IOException> arrayList2);
}
