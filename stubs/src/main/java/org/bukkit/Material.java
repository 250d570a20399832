// Stand-in for org.bukkit.Material (Bukkit 1.8.8 API): the materials the plug-in and its config name, with their ids.
package org.bukkit;

/**
 * Bukkit lists every material, but here only these exist, so getMaterial returns null for other
 * ids.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), SANDSTONE(24), TNT(46), IRON_FENCE(101), COMMAND(137), STAINED_CLAY(159),
	STAINED_GLASS_PANE(160), BARRIER(166), BOW(261), IRON_SWORD(267), DIAMOND_SWORD(276), SULPHUR(289),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), GOLD_CHESTPLATE(315),
	GOLD_LEGGINGS(316), GOLD_BOOTS(317), GOLDEN_APPLE(322), WATER_BUCKET(326), PAPER(339), COMPASS(345),
	GLOWSTONE_DUST(348), INK_SACK(351), BED(355), ENDER_PEARL(368), BLAZE_ROD(369), MAGMA_CREAM(378),
	BOOK_AND_QUILL(386), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401), FIREWORK_CHARGE(402);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
