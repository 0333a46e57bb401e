// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface IChatBaseComponent {
	/** The plain text of the component. */
	String c();

	class ChatSerializer {
		private static final Pattern TEXT = Pattern.compile("[\"']text[\"']\\s*:\\s*(?=[\"'])");

		/** JSON text, double or single quoted: the "text" values in order; a bare string is taken as is. */
		public static IChatBaseComponent a(String json) {
			String s = json.trim();
			StringBuilder out = new StringBuilder();
			if (s.startsWith("\"") || s.startsWith("'")) quoted(s, 0, out);
			else if (!s.startsWith("{")) out.append(s);
			else for (Matcher m = TEXT.matcher(s); m.find();) quoted(s, m.end(), out);
			return new ChatComponentText(out.toString());
		}

		private static void quoted(String s, int i, StringBuilder out) {
			char q = s.charAt(i);
			for (i++; i < s.length() && s.charAt(i) != q; i++) {
				char c = s.charAt(i);
				if (c == '\\' && i + 1 < s.length()) {
					c = s.charAt(++i);
					if (c == 'n') c = '\n';
				}
				out.append(c);
			}
		}

		public static String a(IChatBaseComponent component) {
			return "{\"text\":\"" + component.c().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
		}
	}
}
