/*
 * A callback taking one value, such as a message or an answer.
 */
package com.prilatec.libs.core;

@FunctionalInterface
public interface Action1<T> {
    void invoke(T value);
}
