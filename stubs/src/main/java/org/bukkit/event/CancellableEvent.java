// Stand-in helper (not in Bukkit): the cancelled flag that Bukkit's cancellable events each hold.
package org.bukkit.event;

public abstract class CancellableEvent extends Event implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
