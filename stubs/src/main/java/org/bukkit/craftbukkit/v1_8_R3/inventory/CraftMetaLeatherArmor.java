// Stand-in for CraftBukkit's CraftMetaLeatherArmor (v1_8_R3): the armour colour.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CraftMetaLeatherArmor extends CraftMetaItem implements LeatherArmorMeta {
	/**
	 * An unset colour is null here, whereas CraftBukkit reports its default leather colour.
	 */
	private Color color;

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public CraftMetaLeatherArmor clone() {
		return (CraftMetaLeatherArmor) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(color, ((CraftMetaLeatherArmor) o).color);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(color);
	}
}
