/*
 * Opens a URI read-only through the ContentResolver and returns its ParcelFileDescriptor, which
 * close() closes again. These two methods implement the load and close steps of UriResourceLoader.
 */
package de.rendavia.mticket.response;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader2 extends UriResourceLoader<ParcelFileDescriptor> {
   public ParcelFileDescriptorLoader2(Context context, Uri uri) {
      super(context, uri);
   }

   @Override
   protected void close(ParcelFileDescriptor descriptor) throws IOException {
      descriptor.close();
   }

   @Override
   protected ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
      // A URI that cannot be opened raises FileNotFoundException. Only the inner
      // ParcelFileDescriptor is kept; the start offset and length of the AssetFileDescriptor are
      // not passed on.
      AssetFileDescriptor resolver = contentResolver.openAssetFileDescriptor(uri, "r");
      return resolver.getParcelFileDescriptor();
   }
}
