// Stand-in for DataFixerUpper.
package com.mojang.serialization;

/**
 * Empty marker; DataFixerUpper's Codec encodes and decodes.
 */
public interface Codec<A> {
	Codec<Long> LONG = new Codec<>() {};
	Codec<Integer> INT = new Codec<>() {};
}
