package de.rendavia.mticket.response;

/**
 * Exposes a SourceElement through getConfig.
 */
public interface ConfigProvider4 extends VisitableNode {
   SourceElement getConfig();
}
