// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	FileConfiguration config;

	{
		// The config loads at construction, while Bukkit loads it on the first getConfig call.
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Server getServer() { return Bukkit.getServer(); }

	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile(); }

	public Logger getLogger()
	{
		return new Logger(null, null)
		{
			public void info(String message) { System.out.println(message); }
		};
	}

	public FileConfiguration getConfig() { return config; }

	public void reloadConfig() { config = new FileConfiguration(new File("plugins/" + getDescription().getName() + "/config.yml"), getClass().getResourceAsStream("/config.yml")); }

	public void saveConfig() { getConfig().save(); }
}
