// Stand-in for org.bukkit.inventory.InventoryHolder (Bukkit 1.8.8 API).
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
