package de.rendavia.mticket.response;

/**
 * Link in the chain of file helper classes that ends in {@link FileTextUtils}.
 */
class FileExtensionsBase extends EmptyFileTextSubclass {

    FileExtensionsBase() {
    }
}
