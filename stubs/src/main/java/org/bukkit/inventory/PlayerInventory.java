// Stand-in for org.bukkit.inventory.PlayerInventory (Bukkit 1.8.8 API).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);

	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack getBoots();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);

	/**
	 * Has no setItemInHand, unlike Bukkit's PlayerInventory.
	 */
	ItemStack getItemInHand();

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);
}
