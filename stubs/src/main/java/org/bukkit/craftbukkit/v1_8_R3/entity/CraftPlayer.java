// Stand-in for CraftBukkit's CraftPlayer (v1_8_R3): a connected player as a state holder; what the client would show is printed.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final EntityPlayer handle;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private final InventoryView ownView;
	private InventoryView openView;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private double health = 20;
	private double maxHealth = 20;
	private int food = 20;
	private int level;
	private final List<PotionEffect> effects = new CopyOnWriteArrayList<PotionEffect>();
	private final Set<UUID> hidden = new HashSet<UUID>();
	private Scoreboard scoreboard;
	/** Every chat line this player received, in order. */
	public final List<String> messages = new CopyOnWriteArrayList<String>();
	/** Every sound played to this player, in order. */
	public final List<Sound> sounds = new CopyOnWriteArrayList<Sound>();

	public CraftPlayer(CraftServer server, String name, boolean op, Location spawn) {
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.op = op;
		this.location = spawn;
		this.handle = new EntityPlayer(new PlayerConnection(this::show));
		this.ownView = new InventoryView(new CraftInventory(5, "container.crafting"), inventory, this);
	}

	private void show(String text) {
		server.print("[" + name + "] " + text);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public Player getPlayer() {
		return server.getOnlinePlayers().contains(this) ? this : null;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** An op has every permission; others have those given to them. */
	@Override
	public boolean hasPermission(String node) {
		// Permission defaults from plugin.yml are ignored: a non-op lacks even nodes that default
		// to true, and an op holds even those that default to false, unlike in Bukkit.
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		show(message);
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		show("title \"" + title + "\" \"" + subtitle + "\"");
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		show("sound " + sound);
	}

	@Override
	public InetSocketAddress getAddress() {
		try {
			return new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 25565);
		} catch (UnknownHostException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public void setLocation(Location location) {
		this.location = location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("Cannot teleport to a location without a world");
		}
		// No PlayerTeleportEvent is fired, so plug-ins cannot cancel the move and this always
		// returns true; Bukkit's player fires one and returns false when it is cancelled.
		location = to.clone();
		show("teleport " + location);
		return true;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public InventoryView openInventory(Inventory menu) {
		// No InventoryOpenEvent is fired, nor an InventoryCloseEvent for a menu already open, as
		// Bukkit does.
		openView = new InventoryView(menu, inventory, this);
		show("opens \"" + menu.getTitle() + "\" " + menu.getSize() + ":" + ((CraftInventory) menu).describe());
		return openView;
	}

	/** The open menu, or the player's own inventory view when none is open. */
	@Override
	public InventoryView getOpenInventory() {
		return openView != null ? openView : ownView;
	}

	@Override
	public void closeInventory() {
		// No InventoryCloseEvent is fired, unlike in Bukkit.
		if (openView != null) {
			openView = null;
			show("closes");
		}
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// Only the mode is stored: no PlayerGameModeChangeEvent is fired and flight is not updated
		// for the new mode, both of which Bukkit's player does.
		gameMode = mode;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		return maxHealth;
	}

	@Override
	public void setMaxHealth(double amount) {
		if (amount <= 0) {
			throw new IllegalArgumentException("Max health must be greater than 0");
		}
		maxHealth = amount;
		health = Math.min(health, amount);
	}

	@Override
	public int getFoodLevel() {
		return food;
	}

	@Override
	public void setFoodLevel(int value) {
		food = value;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Each effect is appended and true returned even when one of the same type is active, and
		// durations never count down; Bukkit refuses the second one with false unless forced.
		effects.add(effect);
		return true;
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects);
	}

	@Override
	public void hidePlayer(Player player) {
		if (equals(player)) {
			return;
		}
		hidden.add(player.getUniqueId());
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getUniqueId());
	}

	@Override
	public boolean canSee(Player player) {
		return !hidden.contains(player.getUniqueId());
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
		String sidebar = ((CraftScoreboard) scoreboard).describeSidebar();
		if (sidebar != null) {
			show("sidebar " + sidebar);
		}
	}

	/** The player's state, one line each, as the console's "show" prints it. */
	public List<String> describe() {
		List<String> lines = new ArrayList<String>();
		lines.add("at " + location + ", " + gameMode + ", flight " + (allowFlight ? "allowed" : "off") + ", health "
				+ health + "/" + maxHealth + ", food " + food + ", level " + level);
		StringBuilder fx = new StringBuilder("effects:");
		for (PotionEffect effect : effects) {
			fx.append(' ').append(effect.getType().getName()).append(' ').append(effect.getAmplifier()).append(" for ")
					.append(effect.getDuration()).append(" ticks");
		}
		lines.add(fx.toString());
		ItemStack[] armor = inventory.getArmorContents();
		lines.add("armour: helmet=" + armor[3] + " chestplate=" + armor[2] + " leggings=" + armor[1] + " boots=" + armor[0]);
		lines.add("inventory (held " + inventory.getHeldItemSlot() + "):" + inventory.describe());
		lines.add("menu: " + (openView == null ? "none" : "\"" + openView.getTitle() + "\""));
		StringBuilder unseen = new StringBuilder("cannot see:");
		for (Player other : server.getOnlinePlayers()) {
			if (!canSee(other)) {
				unseen.append(' ').append(other.getName());
			}
		}
		lines.add(unseen.toString());
		String sidebar = scoreboard == null ? null : ((CraftScoreboard) scoreboard).describeSidebar();
		lines.add("sidebar " + (sidebar == null ? "none" : sidebar));
		return lines;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CraftPlayer && ((CraftPlayer) obj).uuid.equals(uuid);
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}
}
