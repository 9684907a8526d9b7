// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * In this stub the server itself is the plugin manager, unlike Bukkit, which returns
	 * server.getPluginManager().
	 */
	public static PluginManager getPluginManager() { return server; }
}
