// Stand-in for org.bukkit.entity.HumanEntity (Bukkit 1.8.8 API) with the living-entity members the plug-in calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/**
 * Unlike Bukkit's, this does not extend InventoryHolder, so a player is no InventoryHolder here.
 */
public interface HumanEntity extends Entity {
	String getName();

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	InventoryView getOpenInventory();

	void closeInventory();

	ItemStack getItemInHand();

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);

	boolean addPotionEffect(PotionEffect effect);

	Collection<PotionEffect> getActivePotionEffects();

	boolean hasPermission(String name);

	boolean isOp();
}
