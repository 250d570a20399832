// Stand-in for org.bukkit.event.entity.EntityDamageEvent (Bukkit 1.8.8 API).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.CancellableEvent;

public class EntityDamageEvent extends CancellableEvent {
	private final Entity entity;
	/**
	 * The damage is fixed here, whereas Bukkit's event also carries a damage cause and has
	 * setDamage.
	 */
	private final double damage;

	public EntityDamageEvent(Entity damagee, double damage) {
		this.entity = damagee;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getDamage() {
		return damage;
	}
}
