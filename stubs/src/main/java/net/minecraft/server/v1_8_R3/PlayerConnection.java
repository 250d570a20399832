// Stand-in for the Minecraft 1.8.8 server's PlayerConnection (v1_8_R3): keeps what is sent and shows it as the client would.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class PlayerConnection {
	public final List<Packet> sent = new CopyOnWriteArrayList<Packet>();
	private final Consumer<String> screen;
	private String subtitle = "";

	public PlayerConnection(Consumer<String> screen) {
		this.screen = screen;
	}

	/** A title shows with the subtitle sent before it; the tab list shows at once. */
	public void sendPacket(Packet packet) {
		sent.add(packet);
		if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.a == PacketPlayOutTitle.EnumTitleAction.SUBTITLE) {
				subtitle = title.b.c();
			} else if (title.a == PacketPlayOutTitle.EnumTitleAction.TITLE) {
				screen.accept("title \"" + title.b.c() + "\" \"" + subtitle + "\"");
				subtitle = "";
			}
		} else {
			screen.accept(packet.toString());
		}
	}
}
