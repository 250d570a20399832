// Stand-in for the Minecraft server's console and its players: each input line is one action (see README); ticks 20 times a second.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * Unlike the real server console, which runs each line as a command, this one also acts for
 * simulated players, with lines such as join, chat, click and move.
 */
public final class Console {
	private static final String END = new String("end of input");
	private static final String USAGE = "? join NAME [op] | perm NAME NODE | latency NAME MS | chat NAME TEXT | hold NAME SLOT"
			+ " | use NAME | click NAME [inv] SLOT | move NAME [X Y Z] | break|place|drop|pickup|hurt|hunger NAME | ping"
			+ " | show NAME | wait TICKS | quit NAME | reload | stop";

	private final CraftServer server;

	public Console(CraftServer server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
		CraftServer server = new CraftServer(out);
		server.loadPlugins();
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			lines.add(END);
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
		Console console = new Console(server);
		long waitUntil = 0;
		while (server.isRunning()) {
			long next = System.nanoTime() + 50_000_000L;
			server.tick();
			while (server.isRunning() && server.getCurrentTick() >= waitUntil && !lines.isEmpty()) {
				String line = lines.poll();
				if (line == END) {
					server.shutdown();
				} else {
					waitUntil = server.getCurrentTick() + console.run(line);
				}
			}
			long sleep = next - System.nanoTime();
			if (sleep > 0) {
				Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
			}
		}
		System.exit(0);
	}

	/** Carries out one console line; returns the ticks to wait before the next one. */
	public int run(String line) {
		String[] t = line.trim().split(" +");
		try {
			switch (t[0]) {
			case "":
				return 0;
			case "join":
				if (server.getPlayer(t[1]) != null) {
					server.print("? " + t[1] + " is online already");
				} else if (t.length > 2 && !t[2].equals("op")) {
					server.print("? join NAME [op]");
				} else {
					server.join(t[1], t.length > 2);
				}
				return 0;
			case "ping":
				server.ping();
				return 0;
			case "wait":
				return Math.max(0, Integer.parseInt(t[1]));
			case "reload":
				server.reload();
				return 0;
			case "stop":
				server.shutdown();
				return 0;
			default:
				break;
			}
			CraftPlayer p = server.getPlayer(t[1]);
			if (p == null) {
				server.print("? " + t[1] + " is not online");
				return 0;
			}
			switch (t[0]) {
			case "perm":
				p.addPermission(t[2]);
				break;
			case "latency":
				p.getHandle().ping = Integer.parseInt(t[2]);
				break;
			case "chat":
				server.chat(p, line.trim().substring(line.trim().indexOf(t[1]) + t[1].length() + 1));
				break;
			case "hold":
				p.getInventory().setHeldItemSlot(Integer.parseInt(t[2]));
				break;
			case "use":
				server.use(p);
				break;
			case "click":
				click(p, t);
				break;
			case "move":
				server.move(p, t.length < 5 ? p.getLocation() : new Location(p.getWorld(), Double.parseDouble(t[2]),
						Double.parseDouble(t[3]), Double.parseDouble(t[4])));
				break;
			case "break":
				server.breakBlock(p);
				break;
			case "place":
				server.placeBlock(p);
				break;
			case "drop":
				server.drop(p);
				break;
			case "pickup":
				server.pickup(p);
				break;
			case "hurt":
				server.hurt(p);
				break;
			case "hunger":
				server.hunger(p);
				break;
			case "show":
				for (String state : p.describe()) {
					server.print("[" + p.getName() + "] " + state);
				}
				break;
			case "quit":
				server.quit(p);
				break;
			default:
				server.print(USAGE);
			}
		} catch (RuntimeException ex) {
			server.print(ex instanceof IndexOutOfBoundsException || ex instanceof IllegalArgumentException ? USAGE : "? " + ex);
		}
		return 0;
	}

	private void click(CraftPlayer p, String[] t) {
		if (t[2].equals("inv")) {
			int slot = Integer.parseInt(t[3]);
			if (slot < 0 || slot > 35) {
				throw new IllegalArgumentException();
			}
			server.clickOwn(p, slot);
		} else if (p.getOpenInventory().getTopInventory().getTitle().equals("container.crafting")) {
			server.print("? " + p.getName() + " has no menu open");
		} else {
			int slot = Integer.parseInt(t[2]);
			if (slot < 0 || slot >= p.getOpenInventory().getTopInventory().getSize()) {
				throw new IllegalArgumentException();
			}
			server.click(p, slot);
		}
	}
}
