/*
 * Runs a countdown for a player on their experience level bar and, when it reaches zero, makes
 * that player run a command stored in the plugin config under an id they named. onCommand parses
 * /timer, looks up the id, sets the starting level and schedules a repeating task that lowers the
 * level once per 20 ticks until it reaches zero. At that point the task clears the shared
 * timerCheck flag and cancels the plugin's tasks. Because timerCheck is one field on the plugin, a
 * running timer blocks /timer for every player, and /exp reloads the config or prints usage.
 */
package me.obmevel.exp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener 
{
	
	/**
	 * Set when a countdown starts and cleared when it ends; it is shared by all players.
	 */
	boolean timerCheck = false;
	FileConfiguration config;
	
    @Override
    public void onEnable() 
    {
       	PluginManager pm = Bukkit.getPluginManager();
    	
    	pm.registerEvents(this, this);
    	
    	config = this.getConfig();
    	// Copies defaults from the bundled config into the loaded one so saveConfig writes any
    	// missing keys to disk.
    	config.options().copyDefaults(true);
    	saveConfig();
    		
    	PluginDescriptionFile pdffile = this.getDescription();
    	this.getLogger().info("Enabled " + pdffile.getName() + " v" + pdffile.getVersion());
    }
 
    public boolean onCommand(CommandSender sender, Command cmd, final String label, final String[] args) 
    {
    	
    	if(sender instanceof Player)
    	{    		
    		final Player player = (Player) sender;   		
    		
    		
    		//if the command is timer and no timer is currently running...
    		
    		if (cmd.getName().equalsIgnoreCase("timer") && !timerCheck)
    		{

    			if (args.length == 2)
    			{
    				
	    			String stringtime = args[0];
	    			final String command = args[1];
	    			int time;
	    			
	    			
	    			try	
	    			{
	    				time = Integer.parseInt(stringtime);
	    			}
	    			catch (NumberFormatException nfe)
	    			{
	    				player.sendMessage(ChatColor.RED + "Use /timer " + ChatColor.BOLD + "<time> <command>");
	    				return true;  				
	    			}
	    			
	    			// The second argument is a config key; the command line actually run is the
	    			// string stored under that key.
	    			if(getConfig().contains(command))
	    			{
	    				//sets initial player exp level to the time they entered     				
	    				player.setLevel(time);
	    				timerCheck = true;
		    			 
		    			// A delay and period of 20 ticks give one step per second at the normal
		    			// tick rate. For example, /timer 3 id drops the level 3, 2, 1, 0 and runs
		    			// the command on the third run of the task.
		    			getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() 
		    			{
	   
						@Override
						public void run() 
						{							
							if (player.getLevel() >= 1)
							{
								
								timerCheck = true;
				    			// Clears the progress bar so only the level shows the remaining
				    			// count.
				    			player.setExp(0);
				    			player.setLevel(player.getLevel() - 1);
									    		
							}
							
							// Checked after the decrement, so the run that reaches zero also fires
							// the command, and a start time of zero or less ends on the first run.
							if (player.getLevel() <= 0)
							{
								timerCheck = false;
								
								player.sendMessage(ChatColor.BOLD + "" + ChatColor.GOLD + "Timer Ended. Running command...");
								
								player.performCommand(getConfig().getString(command));

								// Cancels all of this plugin's scheduled tasks, which stops this
								// repeating task.
								getServer().getScheduler().cancelTasks(Main.this);
							}
						}
		    			}, 20, 20);
	    			}
	    			else
	    			{
	    				player.sendMessage(ChatColor.RED + "There is no command in the config with the id of " + ChatColor.BOLD + command);
	    			}	    	
    			}
		      	
		    	if(args.length == 0 || args.length > 2)
		    	{
		    		 player.sendMessage(ChatColor.RED + "Use /timer " + ChatColor.BOLD + "<time> <command>");
		    	}
		      	
		      	if (args.length == 1)
		      	{
		      		player.sendMessage(ChatColor.RED + "Use /timer <time> " + ChatColor.BOLD + "<command>");
		      	}
		      	
			}
    		
    		else if (cmd.getName().equalsIgnoreCase("timer") && timerCheck)
			{
				player.sendMessage(ChatColor.RED + "A timer is currently running!");
			}
			
    		if (cmd.getName().equalsIgnoreCase("exp"))
	      	{
				// Any argument count other than one prints the usage list.
				if (args.length != 1)
				{
					sender.sendMessage("Possible Commands:"); 
					sender.sendMessage("");
					sender.sendMessage("/exp " + ChatColor.GREEN + "reload");
					sender.sendMessage("/timer " + ChatColor.GREEN + "<time> <command>");
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("reload"))
				{
	      			this.reloadConfig();
	      			sender.sendMessage("EXP Commands config " + ChatColor.GREEN + "reloaded");
				}
	      		      	
	     	}   		
    	}
    	else
    	{
    		sender.sendMessage(ChatColor.RED + "This command can only be run by a player");
    	}
 
    	return true;
    }
}
