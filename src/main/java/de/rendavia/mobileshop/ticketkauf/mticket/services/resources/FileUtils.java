package de.rendavia.mobileshop.ticketkauf.mticket.services.resources;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public class FileUtils
{
    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils()
    {
    }

    public static void createFileDirectories(final File file)
    {
        final File parent = file.getParentFile();
        if (parent != null)
        {
            parent.mkdirs();
        }
    }

    /**
     * Deletes the file and then walks upward, deleting each parent until a delete fails, for
     * example on a non-empty directory. Returns only whether the first delete succeeded.
     */
    public static boolean deleteWithParents(final File file)
    {
        final boolean retVal = file.delete();
        if (retVal)
            deleteWithParents(file.getParentFile());
        return retVal;
    }

    /**
     * Utility to get digest in a hex string, given a byte[] containing digest.
     *
     * @param resBuf A byte[] containing a digest.
     * @return A hex string for the contents of the {@code resBuf}.
     */
    private static String digestToString(final byte[] resBuf)
    {
        final StringBuilder sb = new StringBuilder();
        for (byte element : resBuf)
        {
            // Masking gives 0..255. Adding 0x100 always yields three hex digits, and dropping the
            // first keeps a two-digit, zero-padded byte, e.g. 0x0A becomes "10a", then "0a".
            final int b = 0xFF & element;
            final String hex = Integer.toString(0x100 + b, 16);
            sb.append(hex.substring(1));
        }
        return sb.toString();
    }

    /**
     * Returns an absolute {@link File}. If the given file is relative, it will
     * be solved according to the internal files directory of the application.
     * <p/>
     * If the file is already absolute it is returned.
     *
     * @param context An application context.
     * @param file    A relative or absolute file.
     * @return Returns with an absolute {@link File} instance.
     */
    public static File getAbsoluteFile(final Context context, final File file)
    {
        if (!file.isAbsolute())
        {
            // Only the name is kept, so any relative directories in the path are dropped, e.g.
            // "a/b.txt" resolves to filesDir/b.txt.
            return new File(context.getFilesDir().getAbsolutePath() + File.separatorChar + file.getName());
        }
        return file;
    }

    /**
     * Recursively adds the absolute path of every regular file below file to files. A missing path
     * adds nothing, and a SecurityException ends the walk with only the files collected so far.
     */
    public static void getFileList(final File file, final Collection<File> files)
    {
        try
        {
            if (!file.exists())
            {
                return;
            }

            if (file.isDirectory())
            {
                // listFiles can return null for an unreadable directory, and this loop does not
                // check for it.
                for (final File element : file.listFiles())
                {
                    getFileList(element, files);
                }
                return;
            }
            files.add(file.getAbsoluteFile());
        }
        catch (final SecurityException e)
        {
            LogCat.stackTrace(TAG, "getFileList", e);
        }
    }

    /**
     * Return the effective file path for the SHA1 value and the given directory:<br/>
     * I.e.: dir + File.separatorChar + sha1[0:2] + File.separatorChar + sha1[2:] + .blob
     *
     * @param dir  the base directory for the raw files
     * @param sha1 the SHA1 value a raw file entry
     * @return the file path for the given {@code dir} and {@code sha1}
     */
    public static String getPathForSha1(final String dir, final String sha1)
    {
        // The first two hex digits become a subdirectory, e.g. sha1 "ab12…" gives dir/ab/12….blob.
        // sha1 needs at least two characters. The capacity of 7 covers two separators plus
        // ".blob".
        return new StringBuilder(dir.length() + sha1.length() + 7).append(dir).append(File.separatorChar).append(sha1, 0, 2).append(File.separatorChar)
                                                                  .append(sha1, 2, sha1.length()).append(".blob").toString();
    }

    /**
     * Generate a SHA1 checksum for the file pointed by {@code file}, and return it as
     * a hex string. Return null in case of error.
     *
     * @param file The file.
     * @return the hex representation of the file's SHA1, or null if there was an error.
     */
    public static String getSha1(final File file)
    {
        MessageDigest digest = null;
        InputStream inputStream = null;

        try
        {
            byte[] buffer;
            int read;
            digest = MessageDigest.getInstance("SHA1");

            try
            {
                inputStream = new FileInputStream(file);
                buffer = new byte[32768];
                // The file is read in 32 KB blocks, so large files are never held fully in memory.
                while ((read = inputStream.read(buffer)) != -1)
                {
                    digest.update(buffer, 0, read);
                }
                return digestToString(digest.digest());
            }
            catch (final FileNotFoundException e)
            {
                // A missing file returns null without logging. Other read errors are logged and
                // also end in null.
                return null;
            }
            catch (final Exception e)
            {
                LogCat.stackTrace(TAG, "getSha1", e);
            }
        }
        catch (final NoSuchAlgorithmException e)
        {
            LogCat.stackTrace(TAG, "getSha1", e);
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String readToString(final InputStream inputStream)
    {
        final StringBuilder sb = new StringBuilder();

        final InputStreamReader reader = new InputStreamReader(inputStream);
        final char[] buffer = new char[32768];
        int read;
        try
        {
            // The loop stops on -1 at end of stream, and also on a read of 0. The stream is closed
            // in every case, including on error.
            while ((read = reader.read(buffer)) > 0)
            {
                sb.append(buffer, 0, read);
            }
        }
        catch (final IOException e)
        {
            LogCat.stackTrace(TAG, "readToString", e);
            return null;
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Copies inStream to outFile, creating parent directories first, and closes both streams.
     * Returns the SHA1 hex of the written bytes only when computeSha1 is set and SHA1 is
     * available; otherwise it returns null. IOExceptions from reading or writing are passed to the
     * caller.
     */
    public static String writeStreamToFile(final InputStream inStream, final File outFile, final boolean computeSha1) throws IOException
    {
        final MessageDigest digest;

        if (computeSha1)
        {
            MessageDigest dig = null;
            try
            {
                dig = MessageDigest.getInstance("SHA1");
            }
            catch (final NoSuchAlgorithmException e)
            {
                LogCat.stackTrace(TAG, "writeStreamToFile", e);
            }
            digest = dig;
        }
        else
        {
            digest = null;
        }

        createFileDirectories(outFile);

        FileOutputStream outStream = null;
        try
        {
            int read;
            outStream = new FileOutputStream(outFile);
            final byte[] buffer = new byte[32768];
            // Hashing the same block as it is written makes the digest match exactly what went
            // into the file.
            while ((read = inStream.read(buffer)) > 0)
            {
                outStream.write(buffer, 0, read);
                if (digest != null)
                {
                    digest.update(buffer, 0, read);
                }
            }
            if (digest != null)
                return digestToString(digest.digest());
        }
        finally
        {
            if (outStream != null)
            {
                try
                {
                    outStream.close();
                }
                catch (final IOException e)
                {
                    // does not need to be logged.
                }
            }

            if (inStream != null)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException e)
                {
                    // does not need to be logged.
                }
            }
        }
        return null;
    }
}
