/*
 * Callback that receives either the asset pack extraction service or the foreground extraction
 * service, with one method for each.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public interface ExtractionServiceListener {
    void onExtractionService(AssetPackExtractionService assetPackExtractionService);

    void onForegroundService(ExtractionForegroundService extractionForegroundService);
}
