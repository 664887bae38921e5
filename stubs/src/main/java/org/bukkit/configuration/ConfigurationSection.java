// Stand-in for the Bukkit API (not Bukkit's code): a section of a configuration, read for the names of its keys.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	private final Map<String, ?> values;

	public ConfigurationSection(Map<String, ?> values) {
		this.values = values;
	}

	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}
}
