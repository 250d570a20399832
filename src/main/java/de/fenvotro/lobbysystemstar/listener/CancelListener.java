/*
 * Every handler asks BuildCommand.build, a collection of players shared with the build command,
 * whether the acting player is in build mode and cancels the event if not. Damage and hunger are
 * cancelled for every player, with no build-mode check.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Lobby protection: outside build mode nothing in the inventory or the world can be changed, and
 * players take no damage and get no hunger.
 */
public class CancelListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The clicker is a HumanEntity, so it is cast to Player for the lookup. Players in build
		// mode are left alone here, and Shop_KOEPFE_Listener only ever sets cancelled to false for
		// those same players, so for clicks the result does not depend on which listener runs
		// first.
		Player p = (Player) e.getWhoClicked();
		if(!BuildCommand.build.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(!BuildCommand.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(!BuildCommand.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(!BuildCommand.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if(!BuildCommand.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only player victims are protected; mobs and other entities still take damage.
		if(e.getEntity() instanceof Player) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		if(e.getEntity() instanceof Player) {
			e.setCancelled(true);
		}
	}
}
