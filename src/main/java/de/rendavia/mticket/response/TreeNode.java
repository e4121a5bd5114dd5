/*
 * A ResultProvider that also exposes a list of child ResultProviders.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface TreeNode extends ResultProvider {
    List<ResultProvider> getChildren();
}
