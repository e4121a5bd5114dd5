/*
 * One shared ImageTarget2 instance, built by passing null to its constructor.
 */
package de.rendavia.mticket.response;

public final class EmptyState2 extends ImageTarget2 {
	public static final EmptyState2 instance = new EmptyState2();

	private EmptyState2() {
		super(null);
	}
}
