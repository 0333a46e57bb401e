/*
 * An empty class: it declares no fields or methods, so nothing here runs.
 */
package de.sellelia.community.Methods;

public class Hologram {

}
