/*
 * Empty package-private class that declares no members or behaviour.
 */
package de.rendavia.mticket.response;

class ResponseStub {
}
