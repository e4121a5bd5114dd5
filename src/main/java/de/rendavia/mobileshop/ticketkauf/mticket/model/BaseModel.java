/*
 * Renders any subclass as JSON through the shared Gson provider.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model;

import de.rendavia.mticket.response.GsonProvider;

public class BaseModel {

	@Override
	public String toString() {
		return GsonProvider.getGson().toJson(this, this.getClass());
	}
}
