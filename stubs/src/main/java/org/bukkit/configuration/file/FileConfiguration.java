// Stand-in for org.bukkit.configuration.file.FileConfiguration (Bukkit 1.8.8 API): nested sections addressed by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/** The value at the path, else the default's, else null. */
	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object section = root;
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map)) {
				section = null;
				break;
			}
			section = ((Map<String, Object>) section).get(key);
		}
		return section == null && defaults != null ? defaults.get(path) : section;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * A value that is not a number gives 0 here even when the defaults hold a number; Bukkit's
	 * getInt, getDouble and getBoolean return the default's value in that case.
	 */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/** Sets the value, creating sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			writer.write(saveToString());
		}
	}
}
