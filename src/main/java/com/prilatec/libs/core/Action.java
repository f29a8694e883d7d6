/*
 * A callback with no argument and no result, used for outcomes.
 */
package com.prilatec.libs.core;

@FunctionalInterface
public interface Action {
    void invoke();
}
