// Stand-in for org.bukkit.plugin.PluginDescriptionFile (Bukkit 1.8.8 API): what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = (Map<String, Object>) new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		// A missing name, main or version becomes the text "null"; Bukkit's throws
		// InvalidDescriptionException.
		name = String.valueOf(map.get("name"));
		main = String.valueOf(map.get("main"));
		version = String.valueOf(map.get("version"));
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) map.get("commands");
		commands = cmds == null ? Collections.<String, Map<String, Object>>emptyMap() : cmds;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
