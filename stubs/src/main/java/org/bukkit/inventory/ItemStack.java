// Stand-in for org.bukkit.inventory.ItemStack (Bukkit 1.8.8 API): type, data, amount and meta, compared by value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	@Deprecated
	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy of the meta; null for AIR. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return CraftMetaItem.forType(type);
	}

	public boolean hasItemMeta() {
		return meta != null && !((CraftMetaItem) meta).isEmpty();
	}

	/**
	 * Always stores a copy and returns true; Bukkit's returns false for meta that does not suit
	 * the type.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && stack.durability == durability
				&& CraftMetaItem.same(meta, stack.meta, type);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && isSimilar((ItemStack) obj) && ((ItemStack) obj).amount == amount;
	}

	@Override
	public int hashCode() {
		// Leaves meta out, unlike Bukkit's hashCode, which mixes in the meta's hash.
		return (type.hashCode() * 31 + durability) * 31 + amount;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	@Override
	public String toString() {
		String name = meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "";
		return type + (durability != 0 ? ":" + durability : "") + (amount != 1 ? " x" + amount : "") + name;
	}
}
