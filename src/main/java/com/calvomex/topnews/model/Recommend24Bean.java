/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.calvomex.topnews.model;

public class Recommend24Bean {
}
