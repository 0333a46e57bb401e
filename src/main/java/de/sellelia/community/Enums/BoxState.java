/*
 * Names three states a box can be in, with no fields or methods.
 */
package de.sellelia.community.Enums;

public enum BoxState {
    NOBODY, PLAYER_WAITING, PLAYER_NOBODY;
}
