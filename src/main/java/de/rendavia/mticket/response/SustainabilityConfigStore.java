/*
 * Persists one SustainabilityInformationResponse in a private preferences file under a fixed key.
 * The constructor builds a SharedPreferenceDelegate with a null default and wraps it through
 * PreferenceDelegates.create. The getter and setter forward to the resulting delegate, each with a
 * new property reference bound to this store. In the underlying delegate, a missing or unreadable
 * entry yields null, and setting null removes the entry.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.SustainabilityInformationResponse;
import kotlin.properties.ReadWriteProperty;

public final class SustainabilityConfigStore {

	private final SharedPreferences preferences;
	public SustainabilityConfigStore(Context context, Moshi moshi)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(moshi, "moshi");


		preferences = context.getSharedPreferences("app_sustainability.xml", Context.MODE_PRIVATE);
		SharedPreferences pre = preferences;
		String key = "sustainability_config_value";

		SustainabilityConfigReference reference = new SustainabilityConfigReference(this);
		Intrinsics.checkNotNullExpressionValue(pre, "preferences");

		// The same Moshi instance is passed for both reading and writing, so stored JSON is parsed
		// with the adapters that wrote it.
		configDelegate = PreferenceDelegates.create(this, reference, new SharedPreferenceDelegate(pre, key, null, moshi, moshi), null, 8, null);
	}

	private final ReadWriteProperty configDelegate;

	public final SustainabilityInformationResponse getSustainabilityConfig() {
		return (SustainabilityInformationResponse) configDelegate.getValue(this, new SustainabilityConfigReference(this));
	}

	public final void setSustainabilityConfig(SustainabilityInformationResponse sustainabilityInformationResponse) {
		configDelegate.setValue(this, new SustainabilityConfigReference(this), sustainabilityInformationResponse);
	}

}
