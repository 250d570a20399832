// Stand-in for CraftBukkit's CraftInventoryPlayer (v1_8_R3): 36 slots (0-8 the hotbar), the armour and the held slot.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	/** Boots, leggings, chestplate, helmet, as getArmorContents orders them. */
	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public CraftInventoryPlayer() {
		super(36, "container.inventory");
	}

	@Override
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = items == null || i >= items.length ? null : copy(items[i]);
		}
	}

	@Override
	public ItemStack getHelmet() {
		return armor[3];
	}

	@Override
	public ItemStack getChestplate() {
		return armor[2];
	}

	@Override
	public ItemStack getLeggings() {
		return armor[1];
	}

	@Override
	public ItemStack getBoots() {
		return armor[0];
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		armor[3] = copy(helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		armor[2] = copy(chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		armor[1] = copy(leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		armor[0] = copy(boots);
	}

	@Override
	public ItemStack getItemInHand() {
		return items[held];
	}

	@Override
	public int getHeldItemSlot() {
		return held;
	}

	/**
	 * Only the index is stored here, whereas CraftBukkit also tells the player's client which
	 * hotbar slot is now held.
	 */
	@Override
	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		held = slot;
	}
}
