/*
 * Builds an error text from the object's class, as ClassNameFormatter renders it, followed by its
 * string form; a null argument throws NullPointerException at getClass.
 */
package de.rendavia.mticket.response;

public final class UnhandledTypeMessages {
    public static final String message(Object obj) {
        return buildMessage(obj);
    }

    private static final String buildMessage(Object obj) {
        return "ClassicTypeCheckerContext couldn't handle " + ClassNameFormatter.getOrCreateKotlinClass(obj.getClass()) + " " + obj;
    }
}
