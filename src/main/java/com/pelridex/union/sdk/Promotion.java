/*
 * Declares the empty Promotion interface, which has no methods.
 */
package com.pelridex.union.sdk;

public interface Promotion {
}
