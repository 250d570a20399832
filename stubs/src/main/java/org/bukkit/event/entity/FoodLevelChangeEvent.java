// Stand-in for org.bukkit.event.entity.FoodLevelChangeEvent (Bukkit 1.8.8 API).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;

public class FoodLevelChangeEvent extends CancellableEvent {
	private final HumanEntity entity;
	/**
	 * The level is fixed here, whereas Bukkit's event lets a listener change it with setFoodLevel.
	 */
	private final int level;

	public FoodLevelChangeEvent(HumanEntity what, int level) {
		this.entity = what;
		this.level = level;
	}

	public HumanEntity getEntity() {
		return entity;
	}

	public int getFoodLevel() {
		return level;
	}
}
