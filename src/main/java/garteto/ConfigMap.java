/*
 * ConfigSource implementation whose single constructor accepts a map from string keys to values.
 */
package garteto;

import java.util.Map;

public final class ConfigMap implements ConfigSource {

    public ConfigMap(Map<String, Object> map) {
    }

}
