package com.x.service.entity.map;

/**
 * Turns one entity of the chapter service into the app's own.
 */
public interface IMap<F, T> {
    T map(F from);
}
