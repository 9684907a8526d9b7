// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	RED, BOLD, GOLD, GREEN;

	@Override
	public String toString() { return ""; }
}
