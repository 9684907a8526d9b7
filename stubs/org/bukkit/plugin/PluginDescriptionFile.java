// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/**
 * Self-loads /plugin.yml; Bukkit's takes a stream.
 */
public class PluginDescriptionFile
{
	Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getName() { return "" + yml.get("name"); }

	public String getVersion() { return "" + yml.get("version"); }

	public String getMain() { return "" + yml.get("main"); }
}
