/*
 * Shows a title and subtitle to one player by sending raw 1.8 server packets over the player's
 * connection: one timing packet, then one packet for each text.
 */
package de.fenvotro.lobbysystemstar.files;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title {

	/**
	 * Times are in ticks. The subtitle goes before the title, so the client shows both together.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// Each text is wrapped in a minimal JSON chat component of the form {"text": ...} and
		// parsed into a component.
		IChatBaseComponent Title = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + title + "\"}");
		IChatBaseComponent Subtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subtitle + "\"}");
		// The timing packet carries no text, hence the null component; it sets fade-in, stay and
		// fade-out for the texts sent after it.
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, Subtitle));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, Title));
	}
}
