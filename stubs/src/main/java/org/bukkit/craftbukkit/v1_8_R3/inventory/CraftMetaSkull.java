// Stand-in for CraftBukkit's CraftMetaSkull (v1_8_R3): the head's owner profile lives in the private field "profile".
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
	private GameProfile profile;

	@Override
	public String getOwner() {
		return profile == null ? null : profile.getName();
	}

	@Override
	public boolean hasOwner() {
		return profile != null;
	}

	@Override
	public boolean setOwner(String owner) {
		// A name of any length is accepted here, whereas CraftBukkit rejects owners longer than 16
		// characters and returns false.
		profile = owner == null ? null : new GameProfile(null, owner);
		return true;
	}

	@Override
	public CraftMetaSkull clone() {
		return (CraftMetaSkull) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(profile, ((CraftMetaSkull) o).profile);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(profile);
	}
}
