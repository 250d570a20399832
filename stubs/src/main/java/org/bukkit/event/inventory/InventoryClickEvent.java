// Stand-in for org.bukkit.event.inventory.InventoryClickEvent (Bukkit 1.8.8 API).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {
	private final InventoryView view;
	private final int rawSlot;
	/**
	 * CraftBukkit reads the clicked stack from the view at the raw slot, but this stub returns
	 * whatever stack the caller passed.
	 */
	private final ItemStack current;

	public InventoryClickEvent(InventoryView view, int rawSlot, ItemStack current) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.current = current;
	}

	public InventoryView getView() {
		return view;
	}

	/** The top inventory of the view, as InventoryEvent.getInventory gives it. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
