package io.github.torsavan.config.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** 配置中心基类：持有变动的值与订阅的回调，没有的值交给 defaultGet */
public abstract class AbstractConfigCenter implements ConfigCenter {

  private final Map<String, String> values = new ConcurrentHashMap<>();

  private final Map<String, List<ConfigCallbackFunction>> callbacks = new ConcurrentHashMap<>();

  /** 配置中心没有的值 */
  public abstract String defaultGet(String key);

  @Override
  public void change(Map<String, String> change) {
    change.forEach((key, value) -> {
      if (value == null) {
        values.remove(key);
      } else {
        values.put(key, value);
      }
      callbacks.getOrDefault(key, Collections.emptyList()).forEach(c -> c.callback(key, null, get(key)));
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
    callbacks.computeIfAbsent(dataId, k -> new CopyOnWriteArrayList<>()).add(callback);
    return get(dataId);
  }

  @Override
  public Map<String, String> subscribe(List<String> key, ConfigCallbackFunction callback) {
    key.forEach(k -> subscribe(k, callback));
    return get(key);
  }
}
