// Stand-in for the Minecraft 1.8.8 server's PacketPlayOutTitle (v1_8_R3).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	/**
	 * These fields are package-visible here so the connection can read them; Minecraft keeps them
	 * private.
	 */
	final EnumTitleAction a;
	final IChatBaseComponent b;
	final int c;
	final int d;
	final int e;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.a = action;
		this.b = text;
		this.c = fadeIn;
		this.d = stay;
		this.e = fadeOut;
	}

	@Override
	public String toString() {
		return "title packet " + a + (b != null ? " \"" + b.c() + "\"" : "") + (a == EnumTitleAction.TIMES ? " " + c + " " + d + " " + e : "");
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES, CLEAR, RESET
	}
}
