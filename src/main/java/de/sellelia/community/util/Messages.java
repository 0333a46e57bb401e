/*
 * Holds fixed German chat texts that use section-sign color codes; toString returns each
 * constant's raw text.
 */
package de.sellelia.community.util;

public enum Messages {

    VANISH_ENTER("§7Du hast den §eVanish-Modus §abetreten§7!"),
    VANISH_LEAVE("§7Du hast den §eVanish-Modus §cverlassen§7!"),
    /**
     * The {0} and {1} placeholders stay literal here, because toString returns the text without
     * filling them in.
     */
    GAMEMODE_CHANGE("§7Du bist nun im §a{0} §7Modus"),
    GAMEMODE_CHANGE_OTHER("§7Du hast den Spielmodus von {0} §7auf §a{1} §7gesetzt");

    private final String message;

    Messages(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
