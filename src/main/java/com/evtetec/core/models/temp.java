/*
 * Empty class with no fields, methods or behaviour in this package.
 */
package com.evtetec.core.models;

public class temp {
}
