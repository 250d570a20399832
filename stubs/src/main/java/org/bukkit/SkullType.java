// Stand-in for org.bukkit.SkullType (Bukkit 1.8.8 API): its ordinal is the skull item's data value.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
