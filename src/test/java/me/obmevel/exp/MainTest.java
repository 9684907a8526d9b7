/*
 * Drives the plugin end to end through the stub Server and checks everything it prints. Before
 * each test the config file is deleted, System.out is captured, and a new server builds and
 * enables the plugin, so every test begins with a default config. Tests then type command lines
 * and compare the captured output.
 */
package me.obmevel.exp;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest
{
	String ran = "Timer Ended. Running command...\nPossible Commands:\n\n/exp reload\n/timer <time> <command>\n";
	String none = "There is no command in the config with the id of ";
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	File config = new File("plugins/EXPCommands/config.yml");
	Server server;

	@Before
	public void enable() throws Exception
	{
		// The file is deleted so that enabling writes a fresh default config, which the enabling
		// test checks.
		config.delete();
		System.setOut(new PrintStream(out));
		server = new Server();
	}

	/**
	 * Earlier output is cleared, so only what these lines print is compared; each typed line also
	 * runs 20 ticks.
	 */
	String type(String... lines)
	{
		out.reset();
		Arrays.asList(lines).forEach(server::type);
		return out.toString();
	}

	@Test
	public void enabling() throws Exception
	{
		assertEquals("Enabled EXPCommands v1.0\n", out.toString());
		assertEquals("help: exp\n", new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void timer()
	{
		// A delay of 60 equals the 3 × 20 ticks of the three typed lines, so "task" prints once,
		// after the last line.
		server.scheduleSyncRepeatingTask(new Main(), () -> System.out.println("task"), 60, 60);
		// A direct dispatch runs no ticks, so the typed lines below meet a timer that is still
		// running.
		server.dispatchCommand(new Player(), "timer 2 help");
		assertEquals("A timer is currently running!\nLevel 1\nA timer is currently running!\nLevel 0\n" + ran + "task\n", type("/timer 2 help", "/timer 2 help", "/"));
	}

	@Test
	public void timerRefusals()
	{
		String use = "Use /timer <time> <command>\n";
		assertEquals(use + use + use + none + "x\n", type("/timer x help", "/timer", "/timer 2", "/timer 2 x"));
	}

	@Test
	public void expReload() throws Exception
	{
		// The running plugin still holds the config loaded at enable, so "day" is unknown until
		// the reload.
		Files.write(config.toPath(), "day: exp\n".getBytes());
		assertEquals(none + "day\nEXP Commands config reloaded\nLevel 0\n" + ran, type("/timer 0 day", "/exp reload", "/timer 0 day"));
	}

	@Test
	public void console()
	{
		// With no leading slash the sender is a plain CommandSender, not a Player.
		assertEquals("This command can only be run by a player\n", type("timer 2 help"));
	}
}
