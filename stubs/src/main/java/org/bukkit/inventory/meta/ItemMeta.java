// Stand-in for org.bukkit.inventory.meta.ItemMeta (Bukkit 1.8.8 API).
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Unlike Bukkit's, not ConfigurationSerializable, so it has no serialize method.
 */
public interface ItemMeta extends Cloneable {
	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);

	Map<Enchantment, Integer> getEnchants();

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	void addItemFlags(ItemFlag... itemFlags);

	Set<ItemFlag> getItemFlags();

	ItemMeta clone();
}
