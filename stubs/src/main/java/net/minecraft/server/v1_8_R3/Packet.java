// Stand-in for the Minecraft 1.8.8 server's Packet (v1_8_R3): something sent to a player's client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
