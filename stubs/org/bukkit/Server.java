// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements PluginManager
{
	Map<Runnable, JavaPlugin> tasks = new LinkedHashMap<>();
	Player player = new Player();
	JavaPlugin plugin;

	public Server() throws Exception
	{
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::type);
		while (!server.tasks.isEmpty())
		{
			server.tick();
		}
	}

	public void type(String line)
	{
		dispatchCommand(line.startsWith("/") ? player : new CommandSender(), line.replaceFirst("^/", ""));
		for (int i = 0; i < 20; i++)
		{
			tick();
		}
	}

	void tick() { new ArrayList<>(tasks.keySet()).forEach(Runnable::run); }

	public void dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * The body is empty, so listeners get no events, unlike Bukkit, which registers their
	 * handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { }

	public Server getScheduler() { return this; }

	/**
	 * This returns nothing, while Bukkit returns a task id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		long[] wait = {delay};
		tasks.put(() ->
		{
			if (--wait[0] == 0)
			{
				wait[0] = period;
				task.run();
			}
		}, plugin);
	}

	public void cancelTasks(JavaPlugin plugin) { tasks.values().removeIf(plugin::equals); }
}
