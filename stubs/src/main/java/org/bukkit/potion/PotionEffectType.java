// Stand-in for org.bukkit.potion.PotionEffectType (Bukkit 1.8.8 API): only the effect the plug-in gives.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");

	private final int id;
	private final String name;

	protected PotionEffectType(int id, String name) {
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
