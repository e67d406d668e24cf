/*
 * Config center that answers defaultGet by reading the key through Easy4j's property lookup.
 */
package io.github.torsavan.config.api;

import easy4j.infra.base.starter.env.Easy4j;

public class DefaultConfigCenter extends AbstractConfigCenter {
  @Override
  public String defaultGet(String key) {
    return Easy4j.getProperty(key);
  }
}
