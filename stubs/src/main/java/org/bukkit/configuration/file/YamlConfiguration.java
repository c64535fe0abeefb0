// Stand-in for the Bukkit API: reads and writes a FileConfiguration as YAML through SnakeYAML; an item stack is a map with "==".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The config in the file; an empty one when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
				// Malformed YAML throws out of here because only IOException is caught, while
				// Bukkit logs it instead.
				Object data = new Yaml().load(in);
				if (data instanceof Map) {
					config.values.putAll(fromYaml((Map<?, ?>) data));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	/** Writes the header and the values, with the defaults of missing keys when copyDefaults is on. */
	@Override
	public void save(File file) throws IOException {
		// Merges the defaults into the values themselves, while Bukkit only adds them to the
		// written text.
		if (options.copyDefaults) {
			merge(defaults, values);
		}
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			if (options.header != null) {
				out.write("# " + options.header.replace("\n", "\n# ") + "\n\n");
			}
			out.write(values.isEmpty() ? "" : new Yaml(dump).dump(toYaml(values)));
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object there = into.get(entry.getKey());
			if (there == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (there instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) there);
			}
		}
	}

	private static Map<String, Object> toYaml(Map<String, Object> section) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : section.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ItemStack) {
				value = ((ItemStack) value).serialize();
			} else if (value instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, Object> inner = (Map<String, Object>) value;
				value = toYaml(inner);
			}
			out.put(entry.getKey(), value);
		}
		return out;
	}

	private static Map<String, Object> fromYaml(Map<?, ?> section) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				Map<?, ?> inner = (Map<?, ?>) value;
				// Any map with "==" becomes an ItemStack whatever class it names, while Bukkit
				// looks that class up.
				value = inner.containsKey("==") ? ItemStack.deserialize(inner) : fromYaml(inner);
			}
			out.put(String.valueOf(entry.getKey()), value);
		}
		return out;
	}
}
