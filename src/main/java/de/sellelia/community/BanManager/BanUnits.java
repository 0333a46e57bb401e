/*
 * Maps each short unit name to its German label and its length in seconds. A time is built as
 * amount times toSecond.
 */
package de.sellelia.community.BanManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The units tempban and tempmute accept, by their short names.
 */
public enum BanUnits {
	/**
	 * For example, 2 of "hour" is 2 × 3600 = 7200 seconds, and 1 "week" is 7 × 86400 = 604800.
	 */
	SECOND("sec", "Sekunde(n)", 1), MINUTE("min", "Minute(n)", 60), HOUR("hour", "Stunde(n)", 3600), DAY("day", "Tag(e)", 86400), WEEK("week", "Woche(n)", 604800);

	private String shortcut;
	private String text;
	private long toSecond;

	BanUnits(String shortcut, String text, long toSecond) {
		this.shortcut = shortcut;
		this.text = text;
		this.toSecond = toSecond;
	}

	public String getName() {
		return text;
	}

	public long getToSecond() {
		return toSecond;
	}

	public static List<String> getUnitsAsString() {
		List<String> units = new ArrayList<String>();
		for (BanUnits unit : values()) units.add(unit.shortcut);
		return units;
	}

	/**
	 * The match ignores case, so "MIN" finds MINUTE. An unknown name returns null, so callers must
	 * check for it.
	 */
	public static BanUnits getUnits(String unit) {
		for (BanUnits u : values()) {
			if (u.shortcut.equalsIgnoreCase(unit)) return u;
		}
		return null;
	}
}
