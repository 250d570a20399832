// Stand-in for org.bukkit.inventory.Inventory (Bukkit 1.8.8 API).
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	String getName();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	/** True when a stack equal to item (type, data, amount and meta) is in the inventory. */
	boolean contains(ItemStack item);

	void clear();
}
