// Stand-in for the Minecraft 1.8.8 server's IChatBaseComponent (v1_8_R3): chat JSON parsed with Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	/** The component's text with its "extra" parts, unformatted. */
	String c();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			return new ChatComponentText(text(new JsonParser().parse(json)));
		}

		private static String text(JsonElement element) {
			if (element.isJsonPrimitive()) {
				return element.getAsString();
			}
			if (element.isJsonArray()) {
				StringBuilder sb = new StringBuilder();
				for (JsonElement part : element.getAsJsonArray()) {
					sb.append(text(part));
				}
				return sb.toString();
			}
			// Only "text" and "extra" are read; Minecraft also handles keys such as "translate".
			StringBuilder sb = new StringBuilder();
			if (element.getAsJsonObject().has("text")) {
				sb.append(element.getAsJsonObject().get("text").getAsString());
			}
			if (element.getAsJsonObject().has("extra")) {
				sb.append(text(element.getAsJsonObject().get("extra")));
			}
			return sb.toString();
		}
	}
}
