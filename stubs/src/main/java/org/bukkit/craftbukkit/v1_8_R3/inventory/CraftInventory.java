// Stand-in for CraftBukkit's CraftInventory (v1_8_R3): a titled menu of slots holding copies of the stacks put in.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final String title;
	protected final ItemStack[] items;

	/**
	 * CraftBukkit's CraftInventory wraps a server inventory instead of taking a size and title
	 * itself.
	 */
	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	protected static ItemStack copy(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = copy(item);
	}

	@Override
	public ItemStack[] getContents() {
		return items.clone();
	}

	@Override
	public boolean contains(ItemStack item) {
		for (ItemStack i : getContents()) {
			if (item != null && item.equals(i)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void clear() {
		for (int i = 0; i < items.length; i++) {
			items[i] = null;
		}
	}

	/** Non-empty slots as "SLOT=TYPE "name"", space separated. */
	public String describe() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				sb.append(' ').append(i).append('=').append(items[i]);
			}
		}
		return sb.toString();
	}
}
