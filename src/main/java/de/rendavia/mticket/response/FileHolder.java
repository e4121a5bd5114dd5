/*
 * Glide resource holding a File; all behaviour comes from SimpleResource.
 */
package de.rendavia.mticket.response;

import java.io.File;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Wraps a File in SimpleResource.
 */
public class FileHolder extends SimpleResource<File>
{
    public FileHolder(File file)
    {
        super(file);
    }
}
