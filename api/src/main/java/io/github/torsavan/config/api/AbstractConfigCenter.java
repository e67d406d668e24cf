/*
 * Keeps a key-to-value map that is filled by every CcSpi plugin found through ServiceLoader when
 * the object is built, and by later change calls. Each plugin gets a snapshot of system
 * properties, is started, gets a shutdown hook for destroy, has its groups applied, and has its
 * pushes routed into change. Reads fall back to the subclass's defaultGet when no value is stored.
 * Callbacks are kept per key and run after each store.
 */
package io.github.torsavan.config.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/** 配置中心基类 */
public abstract class AbstractConfigCenter implements ConfigCenter {

  private final Map<String, String> values = new HashMap<>();

  private final Map<String, List<ConfigCallbackFunction>> callbacks = new HashMap<>();

  /** 加载插件 */
  protected AbstractConfigCenter() {
    for (CcSpi spi : ServiceLoader.load(CcSpi.class)) {
      // Parameters must be set before start, because a plugin's start may read them.
      spi.setBootParameters(new HashMap(System.getProperties()));
      spi.start();
      Runtime.getRuntime().addShutdownHook(new Thread(spi::destroy));
      // Binds to the private two-argument change, so each group name is passed on to callbacks.
      spi.getConfig().forEach(this::change);
      spi.subscribe(this::change);
    }
  }

  /** 配置中心没有的值 */
  public abstract String defaultGet(String key);

  @Override
  public void change(Map<String, String> change) {
    // Changes from outside carry a null group.
    change(null, change);
  }

  private void change(String group, Map<?, ?> change) {
    change.forEach((k, v) -> {
      if (k != null) {
        String key = k.toString();
        // Storing null makes get fall back to defaultGet.
        values.put(key, v == null ? null : v.toString());
        // Callbacks get the effective value, so a null push reports the fallback value.
        callbacks.getOrDefault(key, new ArrayList<>()).forEach(c -> c.callback(key, group, get(key)));
      }
    });
  }

  @Override
  public Map<String, String> get(List<String> key) {
    Map<String, String> result = new HashMap<>();
    key.forEach(k -> result.put(k, get(k)));
    return result;
  }

  @Override
  public String get(String key) {
    String value = values.get(key);
    return value != null ? value : defaultGet(key);
  }

  @Override
  public String subscribe(String dataId, ConfigCallbackFunction callback) {
    // Registering the same callback twice makes it fire twice.
    callbacks.computeIfAbsent(dataId, k -> new ArrayList<>()).add(callback);
    return get(dataId);
  }

  @Override
  public Map<String, String> subscribe(List<String> key, ConfigCallbackFunction callback) {
    key.forEach(k -> subscribe(k, callback));
    return get(key);
  }
}
