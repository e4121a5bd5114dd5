package de.rendavia.mticket.response;

import java.io.File;

/**
 * Wraps a File in bu3.
 */
public class FileHolder extends bu3<File>
{
    public FileHolder(File file)
    {
        super(file);
    }
}
