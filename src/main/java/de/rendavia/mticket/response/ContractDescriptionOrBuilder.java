/*
 * Narrows newBuilder's return type to builders of this interface's types.
 */
package de.rendavia.mticket.response;

public interface ContractDescriptionOrBuilder extends FunctionDescriptor2
{
	@Override
	FunctionDescriptor2.Builder<? extends ContractDescriptionOrBuilder> newBuilder();
}
