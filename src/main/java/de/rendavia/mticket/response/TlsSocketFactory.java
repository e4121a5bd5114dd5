package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Factory for creating SSL socket instances which enable only the preferred TLS versions and
 * cipher suites supported by the device.
 */
class TlsSocketFactory extends SSLSocketFactory {

    private static final String TAG = TlsSocketFactory.class.getSimpleName();

    /**
     * The names of the protocols to enable, in order of preference.
     */
    private final static String[] PREFERRED_PROTOCOLS = {"TLSv1.2", "TLSv1.1", "TLSv1"};
    private final static String[] FALLBACK_PROTOCOLS  = {"TLSv1"};

    /* * The cipher suites used when the default ones cannot be read. * */
	private final static String[] PREFERRED_CIPHERS = {
			//
			// TLSv1.0
			//
			"TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
			"TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
			"TLS_RSA_WITH_AES_128_CBC_SHA",
			};
	
	private static String[] enabledCipherSuites;
    private static String[] enabledProtocols;

    private SSLSocketFactory delegate;

    /**
     * Creates a new {@linkplain TlsSocketFactory} which delegates to the default {@linkplain
     * SSLSocketFactory socket factory}.
     *
     * @throws NoSuchAlgorithmException       if TLS is not available.
     * @throws KeyManagementException         key management management error during initialization
     */
    public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        initContext(null, null);
    }

    /**
     * Creates a new {@linkplain TlsSocketFactory} which delegates to the default {@linkplain
     * SSLSocketFactory socket factory}.
     *
     * @param keyManagers     the key managers to use.
     * @param trustManagers   the trust manager service providers.
     * @throws NoSuchAlgorithmException       if TLS is not available.
     * @throws KeyManagementException         key management management error during initialization
     */
    public TlsSocketFactory(KeyManager[] keyManagers, TrustManager[] trustManagers)
            throws NoSuchAlgorithmException, KeyManagementException {
        initContext(keyManagers, trustManagers);
    }

    private static void applyTo(SSLSocket socket) {
        // Enable the selected protocols and cipher suites.
        socket.setEnabledProtocols(TlsSocketFactory.enabledProtocols);
		socket.setEnabledCipherSuites(TlsSocketFactory.enabledCipherSuites);
    }

    private void initContext(KeyManager[] keyManagers, TrustManager[] trustManagers)
            throws NoSuchAlgorithmException, KeyManagementException {

        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, trustManagers, null /* SecureRandom */);
        this.delegate = context.getSocketFactory();

        if (TlsSocketFactory.enabledProtocols == null) {
            // Supported by the device (all versions).
            String[] supportedProtocols =  null;
            {
                // Create a temporary socket to select the protocol versions to enable.
                SSLSocket socket = null;
                try {
                	LogCat.i(TAG, "initProtocols() supported protocols:");
                    // Select enabled protocols or use fallback.
                    socket = (SSLSocket) this.delegate.createSocket();
                    supportedProtocols = socket.getSupportedProtocols();
                    Arrays.sort(supportedProtocols);
                    for (int i = 0; i < supportedProtocols.length; i++) {
                    	LogCat.v(TAG, i + ": " + supportedProtocols[i]);
                    }
                } catch (Exception e) {
                	supportedProtocols = FALLBACK_PROTOCOLS;
                } finally {
                    if (socket != null) {
                    	try {
							socket.close();
						} catch (IOException e) {
							/* ignore */
						}
                    }
                }
            }

            List<String> enabledProtocols = new ArrayList<String>();
            LogCat.i(TAG, "initProtocols() prefererd protocols:");
            // ensure only enabled supported protocols enabled
            for (int i = 0; i < PREFERRED_PROTOCOLS.length; i++) {
            	if (Arrays.binarySearch(supportedProtocols, PREFERRED_PROTOCOLS[i]) >= 0) {
            		enabledProtocols.add(PREFERRED_PROTOCOLS[i]);
                	LogCat.v(TAG, i + ": " + PREFERRED_PROTOCOLS[i]);
            	}
			}
            
            TlsSocketFactory.enabledProtocols = enabledProtocols.toArray(new String[enabledProtocols.size()]);
        }

        initCiphers2();
    }
    
    private void  initCiphers2() {
    	if (TlsSocketFactory.enabledCipherSuites != null) {
    		// already initialized
    		return;
    	}
        // default cipher suites of the device or the fallback list
        String[] supportedVersions =  null;
    	{
	        try {
	        	LogCat.i(TAG, "initCiphers() supported chiphers:");
				supportedVersions = delegate.getDefaultCipherSuites();
                Arrays.sort(supportedVersions);
	            for (int i = 0; i < supportedVersions.length; i++) {
	            	LogCat.v(TAG, i + ": " + supportedVersions[i]);
	            }
			} catch (Exception e) {
				LogCat.stackTrace(TAG, e.getClass().getSimpleName(), e);
				supportedVersions = PREFERRED_CIPHERS;
			}
        }
        List<String> enabled = new ArrayList<>();
        LogCat.i(TAG, "initCiphers() preferred chiphers:");
        for (int i = 0; i < supportedVersions.length; i++) {
        	String versionToEnable = supportedVersions[i];
	        if (versionToEnable.startsWith("SSL_") ||
	        		versionToEnable.contains("_RC4") ||
	        		versionToEnable.contains("_MD5") ||
	        		versionToEnable.contains("_anon")) {
	        	// SSL ciphers are not allowed and insecure ciphers should not be used
	        	continue;
	        }
	        enabled.add(supportedVersions[i]);
        	LogCat.v(TAG, i + ": " + supportedVersions[i]);
        }
        TlsSocketFactory.enabledCipherSuites = enabled.toArray(new String[enabled.size()]);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return TlsSocketFactory.enabledCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return TlsSocketFactory.enabledCipherSuites;
    }

    @Override
    public Socket createSocket(Socket socket, String addressHost, int port, boolean autoClose)
            throws IOException {
        SSLSocket enable = (SSLSocket) this.delegate.createSocket(socket, addressHost, port, autoClose);
        TlsSocketFactory.applyTo(enable);
        return enable;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        SSLSocket enable = (SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort);
        TlsSocketFactory.applyTo(enable);
        return enable;
    }

    @Override
    public Socket createSocket(String address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        SSLSocket enable = (SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort);
        TlsSocketFactory.applyTo(enable);
        return enable;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket enable = (SSLSocket) this.delegate.createSocket(host, port);
        TlsSocketFactory.applyTo(enable);
        return enable;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket enable = (SSLSocket) this.delegate.createSocket(host, port);
        TlsSocketFactory.applyTo(enable);
        return enable;
    }
}
