// Stand-in for org.bukkit.configuration.file.YamlConfiguration (Bukkit 1.8.8 API): YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return root.isEmpty() ? "" : new Yaml(options).dump(root);
	}

	/** Map keys such as the warp numbers 1..8 are read as strings, as Bukkit does. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> withStringKeys(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			result.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value);
		}
		return result;
	}

	public void load(Reader reader) {
		Object data = new Yaml().load(reader);
		root.clear();
		// Top-level YAML that is not a map leaves this configuration empty without an error;
		// Bukkit's loader rejects it with InvalidConfigurationException.
		if (data instanceof Map) {
			root.putAll(withStringKeys((Map<?, ?>) data));
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		config.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		return config;
	}

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return loadConfiguration(in);
		} catch (IOException | RuntimeException ex) {
			System.err.println("Cannot load " + file + ": " + ex);
			return new YamlConfiguration();
		}
	}
}
