/*
 * Static helpers for network I/O: they drain an InputStream to text or bytes, escape non-printable
 * characters as hex and build the TLS socket factory. createSslSocketFactory reads the active
 * backend and, if it has a client certificate, loads its key store from a raw resource. It adds
 * trust managers from the platform default trust store and returns null when a step throws one of
 * the caught exceptions. Raw resource ids are cached in a static map shared by all calls.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

public class NetworkUtils {

    private static final String TAG = "";

    /**
     * Maps a resource name to its raw resource id, filled lazily so that a name already looked up
     * is not resolved again.
     */
    private static Map<String, Integer> rawResourceIds = new HashMap<>();

    public static String readStreamAsString(InputStream inputStream) {
        // The reader uses the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder responseTextBuilder = new StringBuilder();
        String line;
        try {
            // readLine strips line terminators and the lines are appended with nothing between
            // them, so "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                responseTextBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is still returned, and the finally block
            // closes the stream in every case.
            LogCat.e(TAG, e.getClass().getSimpleName() + " in convertInputStreamToString(): " + e.getMessage());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return responseTextBuilder.toString();
    }

    public static String escapeNonPrintable(String input) {
        StringBuffer output = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            // Anything below space or above tilde, including every non-ASCII character, is
            // escaped; all other characters are copied unchanged.
            if ((input.charAt(i) < 0x20) || (input.charAt(i) > 0x7e)) {
                output.append("");
                // A char is 16 bits, so this hex string has one to four digits and is left-padded
                // with zeros to four; a tab (0x9) gives 0009.
                String s = Integer.toHexString(input.charAt(i) & 0x0000ffff);
                for (int j = 0; j < 4 - s.length(); j++) {
                    output.append("0");
                }
                output.append(s.toLowerCase(Locale.ENGLISH));
            } else {
                output.append(input.charAt(i));
            }
        }
        return output.toString();
    }

    public static HostnameVerifier getHostnameVerifier() {
        // A new verifier instance is returned on each call.
        return new BrowserCompatHostnameVerifier();
    }

    public static SSLSocketFactory createSslSocketFactory(Context context) {
        SSLSocketFactory factory = null;
        try {
            Backend backend = BackendRegistry2.getActiveBackend();

            KeyManager[] keyManagers = null;
            // Without a client certificate, keyManagers stays null and the factory is built from
            // trust managers alone.
            if (backend.hasClientCertificate()) {
                KeyStore ks = KeyStore.getInstance("");

                // The same password opens the key store here and its keys in kmf.init below.
                final char[] password = backend.getKeyStorePassword().toCharArray();

                Resources resources = context.getResources();
                InputStream keyStoreStream;
                final String resourceName = backend.getKeyStoreResourceName();
                // The first time a name is seen, the raw resource is looked up by that name in the
                // app's package and its id is cached.
                if (!rawResourceIds.containsKey(resourceName)) {
                    final int id = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
                    rawResourceIds.put(resourceName, id);
                }
                keyStoreStream = resources.openRawResource(rawResourceIds.get(resourceName));
                ks.load(keyStoreStream, password);

                keyStoreStream.close();
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, password);
                keyManagers = kmf.getKeyManagers();
            }

            TrustManager[] trustManagers = null;
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();

            factory = new TlsSocketFactory(keyManagers, trustManagers);
        } catch (NoSuchAlgorithmException e) {
            LogCat.stackTrace(TAG, e);
        } catch (KeyManagementException e) {
            LogCat.stackTrace(TAG, e);
        } catch (KeyStoreException e) {
            LogCat.stackTrace(TAG, e);
        } catch (CertificateException e) {
            LogCat.stackTrace(TAG, e);
        } catch (IOException e) {
            LogCat.stackTrace(TAG, e);
        } catch (UnrecoverableKeyException e) {
            LogCat.stackTrace(TAG, e);
        }

        // The factory stays null when a caught exception interrupted the steps above.
        return factory;
    }

    public static byte[] readBytes(InputStream inputStream) {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int buffer = 1024;
        byte[] buffer2 = new byte[buffer];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        try {
            // On an IOException the bytes gathered so far are returned, and the stream is closed
            // either way.
            while ((len = inputStream.read(buffer2)) != -1) {
                byteBuffer.write(buffer2, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return byteBuffer.toByteArray();
    }

}
