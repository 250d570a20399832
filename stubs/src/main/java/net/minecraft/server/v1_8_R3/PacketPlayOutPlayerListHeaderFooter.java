// Stand-in for the Minecraft 1.8.8 server's PacketPlayOutPlayerListHeaderFooter (v1_8_R3): tab list header (a) and footer (b).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		this.a = header;
	}

	@Override
	public String toString() {
		return "tab \"" + (a == null ? "" : a.c()) + "\" \"" + (b == null ? "" : b.c()) + "\"";
	}
}
