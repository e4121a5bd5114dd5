package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.resource.Resource;
import de.rendavia.mobileshop.ticketkauf.mticket.services.resources.FileUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Downloads one resource into a file, over the same TLS setup as the library's requests, and
 * keeps the SHA-1 of what it wrote so the caller can check it against the resource hash.
 */
public final class ResourceDownloader {

    private final Context context;
    private final Resource resource;
    private final java.io.File file;
    private String downloadedSha1;

    private ResourceDownloader(Context context, Resource resource, java.io.File file) {
        this.context = context;
        this.resource = resource;
        this.file = file;
    }

    public static ResourceDownloader create(Context context, Resource resource, java.io.File file) {
        return new ResourceDownloader(context, resource, file);
    }

    public void execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resource.getUrl()).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(NetworkUtils.createSslSocketFactory(context));
            ((HttpsURLConnection) connection).setHostnameVerifier(NetworkUtils.getHostnameVerifier());
        }
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Download of " + resource.getUrl() + " failed: " + connection.getResponseCode());
            }
            // writeStreamToFile creates the parent folders and closes the stream.
            downloadedSha1 = FileUtils.writeStreamToFile(connection.getInputStream(), file, true);
        } finally {
            connection.disconnect();
        }
    }

    public String getDownloadedSha1() {
        return downloadedSha1;
    }
}
