package io.github.torsavan.config.api;

import java.util.Map;

import org.checkerframework.checker.nullness.qual.Nullable;

/**
 * Receives changes per environment; keys and values inside the map may be null.
 */
public interface ConfigChange {
  /**
   * 不同环境的变动
   *
   * @param environment 环境key
   * @param environmentConfig 环境变动
   */
  void change(String environment, Map<@Nullable String, @Nullable Object> environmentConfig);
}
