// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	Map<String, Object> values = new LinkedHashMap<>(), defaults;
	File file;

	public FileConfiguration(File file, InputStream defaults)
	{
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try (Reader in = new FileReader(file))
		{
			values.putAll(new Yaml().load(in));
		}
		catch (IOException e)
		{
			// No file yet
		}
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copyDefaults)
	{
		// The argument is ignored, so defaults are copied even when it is false.
		defaults.forEach(values::putIfAbsent);
	}

	public boolean contains(String key) { return values.containsKey(key) || defaults.containsKey(key); }

	/**
	 * A missing key gives the string "null" here, where Bukkit gives null.
	 */
	public String getString(String key) { return "" + values.getOrDefault(key, defaults.get(key)); }

	public void save()
	{
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file))
		{
			out.write(new Yaml().dumpAsMap(values));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
