/*
 * Plugin attached to a Bugsnag Client through load and detached through unload.
 */
package de.rendavia.mticket.response;

import com.bugsnag.android.Client;

public interface ReportPlugin {

  void load(Client client);

  void unload();

}
