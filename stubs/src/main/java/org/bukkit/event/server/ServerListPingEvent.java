// Stand-in for org.bukkit.event.server.ServerListPingEvent (Bukkit 1.8.8 API).
package org.bukkit.event.server;

import java.net.InetAddress;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	private final InetAddress address;
	private String motd;

	/**
	 * Bukkit's constructor also takes online and maximum player counts.
	 */
	public ServerListPingEvent(InetAddress address, String motd) {
		this.address = address;
		this.motd = motd;
	}

	public InetAddress getAddress() {
		return address;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
