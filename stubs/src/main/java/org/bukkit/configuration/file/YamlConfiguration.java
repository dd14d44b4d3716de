// Stand-in for the Bukkit API, not the real one: a FileConfiguration read and written as YAML by
// snakeyaml, where a Location is a mapping tagged !location.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.AbstractConstruct;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
    private static final Tag LOCATION = new Tag("!location");

    @Override
    @SuppressWarnings("unchecked")
    protected Map<String, Object> loadFromString(String text) throws InvalidConfigurationException {
        Object data;
        try {
            data = new Yaml(new LocationConstructor()).load(text);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Not valid YAML: " + e.getMessage(), e);
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException("Not a YAML mapping", null);
        }
        return data == null ? new LinkedHashMap<>() : (Map<String, Object>) data;
    }

    @Override
    protected String saveToString(Map<String, Object> values) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(new LocationRepresenter(options), options).dump(values);
    }

    private static final class LocationConstructor extends SafeConstructor {
        LocationConstructor() {
            super(new LoaderOptions());
            yamlConstructors.put(LOCATION, new AbstractConstruct() {
                @Override
                public Object construct(Node node) {
                    Map<Object, Object> map = constructMapping((MappingNode) node);
                    return new Location(((Number) map.get("x")).doubleValue(),
                            ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
                }
            });
        }
    }

    private static final class LocationRepresenter extends Representer {
        LocationRepresenter(DumperOptions options) {
            super(options);
            representers.put(Location.class, data -> {
                Location location = (Location) data;
                // Writes only x, y and z, unlike Bukkit, which stores a Location with its world,
                // yaw and pitch under a == type key.
                return representMapping(LOCATION, new TreeMap<>(Map.of("x", location.getX(), "y", location.getY(),
                        "z", location.getZ())), DumperOptions.FlowStyle.BLOCK);
            });
        }
    }
}
