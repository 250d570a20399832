// Stand-in for CraftBukkit's CraftMetaItem (v1_8_R3): name, lore, enchantments and flags, compared by value.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/** The meta a stack of this type starts with; null for AIR. */
	public static CraftMetaItem forType(Material type) {
		if (type == Material.AIR) {
			return null;
		}
		if (type == Material.SKULL_ITEM) {
			return new CraftMetaSkull();
		}
		if (type.name().startsWith("LEATHER_")) {
			return new CraftMetaLeatherArmor();
		}
		// Types that get their own meta class in CraftBukkit, such as written books or potions,
		// get this plain meta here.
		return new CraftMetaItem();
	}

	/** Two stacks' metas match when equal, a missing meta counting as an empty one. */
	public static boolean same(ItemMeta a, ItemMeta b, Material type) {
		ItemMeta left = a != null ? a : forType(type);
		ItemMeta right = b != null ? b : forType(type);
		return Objects.equals(left, right);
	}

	public boolean isEmpty() {
		try {
			return equals(getClass().newInstance());
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchantments);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The restriction flag is ignored here, whereas CraftBukkit, when the flag is false,
		// stores only a level between the enchantment's start and maximum levels and otherwise
		// returns false.
		Integer old = enchantments.put(ench, level);
		return old == null || old != level;
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public Set<ItemFlag> getItemFlags() {
		return EnumSet.copyOf(flags);
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem copy = (CraftMetaItem) super.clone();
			copy.lore = getLore();
			copy.enchantments = getEnchants();
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException ex) {
			throw new Error(ex);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		CraftMetaItem other = (CraftMetaItem) o;
		return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore)
				&& enchantments.equals(other.enchantments) && flags.equals(other.flags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchantments, flags);
	}
}
