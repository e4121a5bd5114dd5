/*
 * Opens a packaged asset as an InputStream through AssetManager.open and closes that stream again,
 * supplying the load and close steps of AssetLoader for one asset path.
 */
package de.rendavia.mticket.response;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetInputStreamLoader extends AssetLoader<InputStream> {
   public AssetInputStreamLoader(AssetManager assetManager, String assetPath) {
      super(assetManager, assetPath);
   }

   @Override
   protected void close(InputStream data) throws IOException {
      data.close();
   }

   @Override
   protected InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
      return assetManager.open(assetPath);
   }
}
