// Stand-in for the Minecraft 1.8.8 server's EntityPlayer (v1_8_R3): the player's connection and its latency in ms.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection;
	public int ping;

	public EntityPlayer(PlayerConnection connection) {
		this.playerConnection = connection;
	}
}
