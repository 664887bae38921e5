// Stand-in for the Bukkit API (not Bukkit's code): a few materials under their legacy numeric ids.
package org.bukkit;

public enum Material {
	STONE(1), COBBLESTONE(4), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), BREAD(297), GOLDEN_APPLE(322), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
