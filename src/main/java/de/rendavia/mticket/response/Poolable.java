package de.rendavia.mticket.response;

/**
 * An object that a pool hands out again; free returns it to its pool.
 */
interface Poolable {
    void free();
}
