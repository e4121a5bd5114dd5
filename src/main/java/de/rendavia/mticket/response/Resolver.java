/*
 * Maps one ClassDescriptor to a ClassDescriptor2 through a single resolve method.
 */
package de.rendavia.mticket.response;

public interface Resolver {

    ClassDescriptor2 resolve(ClassDescriptor classDescriptor);
}
