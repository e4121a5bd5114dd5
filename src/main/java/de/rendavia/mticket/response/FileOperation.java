package de.rendavia.mticket.response;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Operation on a list of files.
 */
public interface FileOperation {

    /**
     * No checked exception is declared; the exceptions list lets implementations hand IOExceptions
     * back to the caller.
     */
    public Object[] execute(Object cache, List<File> holder, List<IOException> exceptions);

}
