// Stand-in for org.bukkit.enchantments.Enchantment (Bukkit 1.8.8 API): only the enchantment the plug-in uses.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LUCK = new Enchantment(61, "LUCK");

	private final int id;
	private final String name;

	protected Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
