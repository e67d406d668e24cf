/*
 * Tests fallback, callback order and plugin pushes. The record callback concatenates key, group
 * and value into got. The Plugin class is expected to be loaded by the center's constructor.
 */
package io.github.torsavan.config.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.junit.Test;

public class DefaultConfigCenterTest {

  /**
   * A new center is built for each test method, so the plugin is loaded again and its static
   * listener points to the newest center.
   */
  private final ConfigCenter center = new DefaultConfigCenter();

  private final List<String> got = new ArrayList<>();

  /**
   * For example, key "c.key", group null and value "new" record "c.keynullnew".
   */
  private final ConfigCallbackFunction record = (k, g, v) -> got.add(k + g + v);

  @Test
  public void changeCallsBackAndNullFallsBack() {
    System.setProperty("c.key", "sys");
    assertEquals("sys", center.subscribe("c.key", record));
    center.change(Collections.singletonMap("c.key", "new"));
    // Clearing the stored value makes the callback see the system property "sys" again.
    center.change(Collections.singletonMap("c.key", null));
    assertEquals(Arrays.asList("c.keynullnew", "c.keynullsys"), got);
  }

  @Test
  public void getsAndSubscribesList() {
    System.setProperty("l.a", "1");
    List<String> keys = Arrays.asList("l.a", "l.b");
    // l.b has no value yet. Only the later change to l.b fires a callback.
    Map<String, String> now = center.subscribe(keys, record);
    assertEquals("1", now.get("l.a"));
    assertEquals(now, center.get(keys));
    center.change(Collections.singletonMap("l.b", "2"));
    assertEquals(Arrays.asList("l.bnull2"), got);
  }

  @Test
  public void pluginServesAndPushesValues() {
    assertEquals(System.getProperty("java.version"), center.get("spi.key"));
    center.subscribe("spi.key", record);
    Map<String, Object> push = new HashMap<>();
    // The null key is skipped. The null value falls back, and here the fallback yields null.
    push.put(null, "x");
    push.put("spi.key", null);
    Plugin.listener.change("dev", push);
    assertEquals(Arrays.asList("spi.keydevnull"), got);
  }

  /** 测试插件 */
  public static class Plugin implements CcSpi {
    /**
     * Static so the test can push through the listener the center registered.
     */
    static ConfigChange listener;
    private final Properties config = new Properties();
    private Map<String, String> boot;

    @Override
    public void start() {
      // Relies on setBootParameters having run first; the constructor calls it before start.
      config.put("spi.key", boot.get("java.version"));
    }
    @Override
    public void destroy() {}
    @Override
    public String getName() {
      return "test";
    }
    @Override
    public void setBootParameters(Map<String, String> bootParameters) {
      boot = bootParameters;
    }
    @Override
    public Map<String, Properties> getConfig() {
      // A single group "dev", which shows up as the callback group.
      return Collections.singletonMap("dev", config);
    }
    @Override
    public void subscribe(ConfigChange listener) {
      Plugin.listener = listener;
    }
  }
}
