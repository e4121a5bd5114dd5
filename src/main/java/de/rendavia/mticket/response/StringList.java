/*
 * A List of Strings under its own interface name, adding no members.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface StringList extends List<String> {}
