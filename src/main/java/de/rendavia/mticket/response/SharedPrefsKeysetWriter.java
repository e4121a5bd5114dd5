/*
 * Persists a serialized response as a hex string in SharedPreferences under the single key
 * keysetName. The constructor picks the named preferences file, or the default one when the file
 * name is null. It keeps one editor that both visit methods reuse.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

public final class SharedPrefsKeysetWriter implements MapVisitor {
    private final SharedPreferences.Editor editor;
    private final String keysetName;

    public SharedPrefsKeysetWriter(Context context, String str, String str2) {
        if (str == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.keysetName = str;
        // Preferences are opened from the application context, not from the context that was
        // passed in.
        Context applicationContext = context.getApplicationContext();
        if (str2 == null) {
            this.editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            this.editor = applicationContext.getSharedPreferences(str2, 0).edit();
        }
    }

    @Override // de.rendavia.mticket.response.MapVisitor
    public void visitLeg(RentalBookingsResponse rentalBookingsResponse) throws IOException {
        // commit writes synchronously and returns false on failure, which is turned into an
        // IOException. A leg and a route written through the same writer overwrite each other,
        // because both use keysetName.
        if (!this.editor.putString(this.keysetName, Hex.encode(rentalBookingsResponse.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override // de.rendavia.mticket.response.MapVisitor
    public void visitRoute(RentalStationsResponse rentalStationsResponse) throws IOException {
        if (!this.editor.putString(this.keysetName, Hex.encode(rentalStationsResponse.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
