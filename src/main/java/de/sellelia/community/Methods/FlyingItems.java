/*
 * Declares an empty class with no fields or methods.
 */
package de.sellelia.community.Methods;

public class FlyingItems {
}
