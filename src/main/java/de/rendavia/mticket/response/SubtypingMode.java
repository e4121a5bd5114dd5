package de.rendavia.mticket.response;

/**
 * Enum with three constants; none of them carries data or behavior.
 */
public enum SubtypingMode {
	FOR_SUBTYPING,

	FOR_INCORPORATION,

	FROM_EXPRESSION;
}
