// Stand-in for the Bukkit API (not Bukkit's code): a plug-in task that the stand-in scheduler repeats until it
// cancels itself.
package org.bukkit.scheduler;

import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private volatile Future<?> task;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	/**
	 * Unscheduled, this throws NullPointerException; Bukkit's throws IllegalStateException.
	 */
	public void cancel() {
		task.cancel(false);
	}
}
