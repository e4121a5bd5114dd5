/*
 * Concrete named HashMap type from string keys to arbitrary values.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model;

import java.util.HashMap;

public class JsonValueMap extends HashMap<String, Object> {

    private static final long serialVersionUID = -7210454136650049779L;

}
