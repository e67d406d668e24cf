package io.github.torsavan.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DefaultConfigCenterTest {

  private final List<String> got = new ArrayList<>();

  private final ConfigCallbackFunction record = (k, g, v) -> got.add(k + g + v);

  @Test
  public void fallsBackToSystemProperty() {
    System.setProperty("a.key", "1");
    ConfigCenter center = new DefaultConfigCenter();
    assertEquals("1", center.get("a.key"));
    assertNull(center.get("a.none"));
  }

  @Test
  public void changeCallsBackAndNullFallsBack() {
    System.setProperty("c.key", "sys");
    ConfigCenter center = new DefaultConfigCenter();
    assertEquals("sys", center.subscribe("c.key", record));
    center.change(Collections.singletonMap("c.key", "new"));
    assertEquals("new", center.get("c.key"));
    center.change(Collections.singletonMap("c.key", null));
    assertEquals(Arrays.asList("c.keynullnew", "c.keynullsys"), got);
  }

  @Test
  public void getsAndSubscribesList() {
    System.setProperty("l.a", "1");
    ConfigCenter center = new DefaultConfigCenter();
    List<String> keys = Arrays.asList("l.a", "l.b");
    Map<String, String> now = center.subscribe(keys, record);
    assertEquals("1", now.get("l.a"));
    assertEquals(now, center.get(keys));
    center.change(Collections.singletonMap("l.b", "2"));
    assertEquals(Arrays.asList("l.bnull2"), got);
  }
}
