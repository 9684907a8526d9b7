// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	int level;

	public int getLevel() { return level; }

	public void setLevel(int level)
	{
		this.level = level;
		System.out.println("Level " + level);
	}

	/**
	 * This is ignored here, unlike Bukkit, which sets the experience bar.
	 */
	public void setExp(float exp) { }

	public void performCommand(String line) { Bukkit.getServer().dispatchCommand(this, line); }
}
