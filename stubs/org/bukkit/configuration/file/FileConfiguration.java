// Stand-in for Bukkit's YAML configuration: file values over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults) {
        this.defaults = new Yaml().load(defaults);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    /**
     * Looks up a flat top-level key, whereas Bukkit's configuration also follows dotted paths into
     * nested sections.
     */
    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    /**
     * A missing file is skipped here, whereas Bukkit's load throws FileNotFoundException.
     */
    public void load(File file) throws IOException {
        if (file.exists()) {
            values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
    }

    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(saved::putIfAbsent);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(saved).getBytes(StandardCharsets.UTF_8));
    }
}
