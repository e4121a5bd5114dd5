package de.rendavia.mobileshop.ticketkauf.mticket.model;

/**
 * A class to define a key & value pair.
 */
public class KeyValueParam {

	private String key;
	private String value;

	@SuppressWarnings("unused")
	public KeyValueParam() {
	}

	public KeyValueParam(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		return "key=" + key + ", value=" + value;
	}
}
