/*
 * Stores two long values and derives new longs from them; merge is the only way to build one,
 * since the constructor is private.
 */
package com.intellij.ide.chain;

/**
 * A pair of keys, merged and advanced by plain arithmetic, from which DesStringDecoder derives its
 * key.
 */
public final class SortKeyNode {
    private final long first;
    private final long second;

    private SortKeyNode(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static SortKeyNode merge(long first, long second, Object parent) {
        return new SortKeyNode(first, second);
    }

    public long advance(long step) {
        // With first 6, second 3 and step 2 this gives (6 ^ 3) + 2 = 5 + 2 = 7; the sum wraps on
        // long overflow.
        return (first ^ second) + step;
    }
}
