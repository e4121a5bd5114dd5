package de.rendavia.mticket.response;

import java.io.File;
import java.util.Set;

/**
 * Adds dex or zip files to an existing class loader at runtime.
 */
public interface DexInstaller {
    /**
     * Installs a set of .dex and/or .zip files into the given ClassLoader.
     */
    void injectDexFiles(ClassLoader classLoader, Set<File> dexZipFiles);

    /**
     * Installs the dex file into the given class loader.
     */
    boolean installDexFile(
        ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean vmIsArt);
}
