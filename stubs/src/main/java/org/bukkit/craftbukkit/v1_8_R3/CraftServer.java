// Stand-in for the Minecraft 1.8.8 server with CraftBukkit (v1_8_R3): loads plug-ins, runs their commands, events and tasks, and lets players act. Not a game: nothing is simulated beyond what plug-ins call.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server, PluginManager, BukkitScheduler, HelpMap, ScoreboardManager {
	private final PrintStream echo;
	private final List<String> output = new CopyOnWriteArrayList<String>();
	private final File pluginsFolder = new File("plugins");
	private final CraftWorld world = new CraftWorld(this, "world");
	private final List<CraftPlayer> players = new CopyOnWriteArrayList<CraftPlayer>();
	private final List<File> pluginFiles = new ArrayList<File>();
	private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Registration> handlers = new CopyOnWriteArrayList<Registration>();
	private final Map<Integer, Task> tasks = new ConcurrentSkipListMap<Integer, Task>();
	private final AtomicInteger taskIds = new AtomicInteger();
	private final ExecutorService async = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Craft Scheduler Thread");
		t.setDaemon(true);
		return t;
	});
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private volatile long currentTick;
	private volatile boolean running = true;

	/** Starts a server in the working directory; echo, when given, also gets every printed line. */
	public CraftServer(PrintStream echo) {
		this.echo = echo;
		Bukkit.setServer(this);
	}

	// ---- what is printed ----

	public void print(String line) {
		output.add(line);
		if (echo != null) {
			echo.println(line);
		}
	}

	/** Every line printed so far: messages, broadcasts, console, titles, sounds, menus, effects. */
	public List<String> output() {
		return output;
	}

	// ---- plug-ins ----

	/** Loads every plugins/*.jar. */
	public void loadPlugins() {
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				loadPlugin(jar);
			}
		}
	}

	/** Loads a plug-in from a jar or a class folder (with its plugin.yml) in a new class loader and enables it. */
	public JavaPlugin loadPlugin(File file) {
		if (!pluginFiles.contains(file)) {
			pluginFiles.add(file);
		}
		JavaPlugin plugin;
		try {
			plugin = new PluginClassLoader(getClass().getClassLoader(), file, pluginsFolder).getPlugin();
		} catch (Throwable ex) {
			print("[server] Could not load '" + file + "': " + ex);
			ex.printStackTrace();
			return null;
		}
		for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
			command.setUsage(usage == null ? "" : usage.toString());
			// Only the command's own name is registered; the aliases listed in plugin.yml, which
			// Bukkit also registers, are not found by getPluginCommand or dispatchCommand.
			commands.put(entry.getKey().toLowerCase(), command);
		}
		plugins.add(plugin);
		print("[server] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable ex) {
			print("[server] Error occurred while enabling " + plugin.getName() + ": " + ex);
			ex.printStackTrace();
			disablePlugin(plugin);
		}
		return plugin;
	}

	public void disablePlugin(JavaPlugin plugin) {
		// Bukkit keeps a disabled plug-in in its plug-in list and its commands registered; here
		// both are dropped, so getPlugins and getPluginCommand no longer see it.
		if (!plugins.remove(plugin)) {
			return;
		}
		print("[server] Disabling " + plugin.getName());
		try {
			plugin.onDisable();
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		plugin.setEnabled(false);
		for (Task task : tasks.values()) {
			if (task.plugin == plugin) {
				tasks.remove(task.id);
			}
		}
		for (Registration registration : handlers) {
			if (registration.plugin == plugin) {
				handlers.remove(registration);
			}
		}
		commands.values().removeIf(command -> command.getPlugin() == plugin);
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			disablePlugin(plugin);
		}
	}

	public List<JavaPlugin> getPlugins() {
		return Collections.unmodifiableList(plugins);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public void reload() {
		disablePlugins();
		for (File file : new ArrayList<File>(pluginFiles)) {
			loadPlugin(file);
		}
		print("[server] Reload complete.");
	}

	@Override
	public void shutdown() {
		if (running) {
			running = false;
			print("[server] Stopping server");
			disablePlugins();
		}
	}

	public boolean isRunning() {
		return running;
	}

	// ---- events ----

	private static final class Registration {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final Class<?> type;

		Registration(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.type = method.getParameterTypes()[0];
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, so a non-public @EventHandler method is never
		// registered here, although Bukkit also registers the ones the listener class declares.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Registration(plugin, listener, method));
			}
		}
	}

	/** Runs the handlers in registration order (skipping ignoreCancelled ones once cancelled); one that throws is reported and the others still run. */
	@Override
	public void callEvent(Event event) {
		// EventPriority is ignored; Bukkit sorts handlers from LOWEST to MONITOR before running
		// them.
		for (Registration registration : handlers) {
			if (registration.type.isInstance(event) && !(registration.method.getAnnotation(EventHandler.class).ignoreCancelled()
					&& event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
				try {
					registration.method.invoke(registration.listener, event);
				} catch (InvocationTargetException ex) {
					print("[server] Could not pass event " + event.getEventName() + " to " + registration.plugin.getName()
							+ ": " + ex.getCause());
					ex.getCause().printStackTrace();
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	// ---- scheduler ----

	private final class Task implements BukkitTask {
		final int id = taskIds.incrementAndGet();
		final Plugin plugin;
		final Runnable runnable;
		final boolean sync;
		final long period;
		long next;

		Task(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.sync = sync;
			this.period = period == 0 ? 1 : period;
			this.next = currentTick + Math.max(delay, 0);
		}

		@Override
		public int getTaskId() {
			return id;
		}

		@Override
		public void cancel() {
			cancelTask(id);
		}

		void run() {
			try {
				runnable.run();
			} catch (Throwable ex) {
				print("[server] Task #" + id + " for " + plugin.getName() + " generated an exception: " + ex);
				ex.printStackTrace();
			}
		}
	}

	private int schedule(Task task) {
		tasks.put(task.id, task);
		return task.id;
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(new Task(plugin, task, delay, period, true));
	}

	@Override
	@Deprecated
	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(new Task(plugin, task, delay, period, false));
	}

	/** Runs the task on a scheduler thread at once. */
	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
		// The task never enters the task map, so cancel() and cancelTask have no effect on it,
		// unlike in Bukkit, where it can still be cancelled before it starts.
		Task task = new Task(plugin, runnable, 0, -1, false);
		async.submit(task::run);
		return task;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	public long getCurrentTick() {
		return currentTick;
	}

	/** One server tick: due sync tasks run on the calling (main) thread, due async ones on scheduler threads, awaited. */
	public synchronized void tick() {
		currentTick++;
		List<Future<?>> started = new ArrayList<Future<?>>();
		for (Task task : tasks.values()) {
			if (task.next > currentTick || !tasks.containsKey(task.id)) {
				continue;
			}
			if (task.period > 0) {
				task.next = currentTick + task.period;
			} else {
				tasks.remove(task.id);
			}
			if (task.sync) {
				task.run();
			} else {
				started.add(async.submit(task::run));
			}
		}
		// Bukkit's main thread never waits for async tasks; here the tick blocks until each one
		// started in it has finished.
		for (Future<?> future : started) {
			try {
				future.get();
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			tick();
		}
	}

	// ---- the rest of Server ----

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}

	@Override
	public HelpMap getHelpMap() {
		return this;
	}

	/** "/NAME" for every registered command. */
	@Override
	public HelpTopic getHelpTopic(String topicName) {
		return topicName.startsWith("/") && commands.containsKey(topicName.substring(1).toLowerCase())
				? new HelpTopic(topicName) : null;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** Every online player and the console get the message; it is printed once as "[*] message". */
	@Override
	public int broadcastMessage(String message) {
		// Every online player gets it and is counted, whatever their permissions; Bukkit sends it
		// only to holders of bukkit.broadcast.user.
		for (CraftPlayer player : players) {
			player.messages.add(message);
		}
		print("[*] " + message);
		return players.size() + 1;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0 || size <= 0 || size > 54) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9 (and at most 54)");
		}
		if (title.length() > 32) {
			throw new IllegalArgumentException("Title must be no longer than 32 characters");
		}
		return new CraftInventory(size, title);
	}

	@Override
	public World getWorld(String name) {
		return name != null && name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	public World getMainWorld() {
		return world;
	}

	@Override
	public Player getPlayerExact(String name) {
		return getPlayer(name);
	}

	/**
	 * Only a whole name matches, ignoring case; Bukkit's getPlayer(String) also accepts a name
	 * prefix when no player has that exact name.
	 */
	public CraftPlayer getPlayer(String name) {
		for (CraftPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	// ---- what players do ----

	/** NAME connects from 127.0.0.1 at the world spawn; an op has every permission. */
	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(this, name, op, new Location(world, 0.5, 64, 0.5));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		callEvent(event);
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
		callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** What a player types: "/..." is a command (after PlayerCommandPreprocessEvent), anything else chat. */
	public void chat(CraftPlayer player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, event.getMessage().substring(1));
			}
			return;
		}
		// Only PlayerChatEvent is fired, not AsyncPlayerChatEvent, and the line is always built as
		// "<name> message" and sent to everyone, whereas Bukkit formats it with the event's format
		// and sends it only to its recipients.
		PlayerChatEvent event = new PlayerChatEvent(player, text);
		callEvent(event);
		if (!event.isCancelled()) {
			broadcastMessage("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
		return true;
	}

	/** A right-click in the air with the held item. */
	public void use(CraftPlayer player) {
		callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
	}

	/** A click on raw slot rawSlot of the open view; returns whether it was cancelled. */
	public boolean click(CraftPlayer player, int rawSlot) {
		InventoryView view = player.getOpenInventory();
		int top = view.getTopInventory().getSize();
		int own = rawSlot - top < 27 ? rawSlot - top + 9 : rawSlot - top - 27;
		InventoryClickEvent event = new InventoryClickEvent(view, rawSlot,
				rawSlot < top ? view.getTopInventory().getItem(rawSlot) : player.getInventory().getItem(own));
		return report("click", event);
	}

	/** A click on slot slot (0-8 the hotbar, 9-35 above it) of the player's own inventory. */
	public boolean clickOwn(CraftPlayer player, int slot) {
		int top = player.getOpenInventory().getTopInventory().getSize();
		return click(player, top + (slot < 9 ? slot + 27 : slot - 9));
	}

	public void move(CraftPlayer player, Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
		callEvent(event);
		if (!event.isCancelled()) {
			player.setLocation(to);
		}
	}

	public boolean breakBlock(CraftPlayer player) {
		return report("break", new BlockBreakEvent(player));
	}

	public boolean placeBlock(CraftPlayer player) {
		return report("place", new BlockPlaceEvent(player));
	}

	public boolean drop(CraftPlayer player) {
		return report("drop", new PlayerDropItemEvent(player));
	}

	public boolean pickup(CraftPlayer player) {
		return report("pickup", new PlayerPickupItemEvent(player));
	}

	/** One point of damage, taken unless cancelled. */
	public boolean hurt(CraftPlayer player) {
		boolean cancelled = report("hurt", new EntityDamageEvent(player, 1));
		if (!cancelled) {
			// One point is always taken, whatever damage a handler sets on the event, and armour
			// is not counted; Bukkit applies the event's final damage.
			player.setHealth(Math.max(0, player.getHealth() - 1));
		}
		return cancelled;
	}

	/** The food level drops by one unless cancelled. */
	public boolean hunger(CraftPlayer player) {
		boolean cancelled = report("hunger", new FoodLevelChangeEvent(player, player.getFoodLevel() - 1));
		if (!cancelled) {
			// The level always drops by one, ignoring any level a handler sets on the event, and
			// nothing stops it going below 0; Bukkit uses the event's food level.
			player.setFoodLevel(player.getFoodLevel() - 1);
		}
		return cancelled;
	}

	private boolean report(String what, Event event) {
		callEvent(event);
		boolean cancelled = ((Cancellable) event).isCancelled();
		print(what + (cancelled ? " cancelled" : " allowed"));
		return cancelled;
	}

	/** A server-list ping from 127.0.0.1; returns the MOTD and prints its lines. */
	public String ping() {
		ServerListPingEvent event = new ServerListPingEvent(InetAddress.getLoopbackAddress(), "A Minecraft Server");
		callEvent(event);
		for (String line : event.getMotd().split("\n")) {
			print("[motd] " + line);
		}
		return event.getMotd();
	}
}
