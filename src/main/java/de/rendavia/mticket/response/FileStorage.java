/*
 * Declares file storage keyed by a DigestUpdatable, with a Factory that creates an instance and a
 * FileFilter that is passed to store.
 */
package de.rendavia.mticket.response;

import java.io.File;

public interface FileStorage {

    public interface Factory {
        FileStorage create();
    }

    public interface FileFilter {
        boolean accept(File file);
    }

    public abstract File getFile(DigestUpdatable digestUpdatable);

    public abstract void remove(DigestUpdatable digestUpdatable);

    public abstract void store(DigestUpdatable digestUpdatable, FileFilter fileFilter);
}
