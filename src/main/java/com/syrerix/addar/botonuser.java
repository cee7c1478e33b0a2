/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.syrerix.addar;

public class botonuser {
}
