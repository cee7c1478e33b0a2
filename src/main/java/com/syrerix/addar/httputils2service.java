package com.syrerix.addar;

/**
 * Declares an empty public class; it has no fields or methods.
 */
public class httputils2service {
}
