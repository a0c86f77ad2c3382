// Stand-in for DataFixerUpper's codec.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Long> LONG = new Codec<>() {};
	Codec<Integer> INT = new Codec<>() {};
}
