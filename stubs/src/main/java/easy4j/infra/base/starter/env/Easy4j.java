// Stand-in for easy4j's environment (not served): reads system properties.
package easy4j.infra.base.starter.env;

public class Easy4j {
  public static String getProperty(String key) {
    return System.getProperty(key);
  }
}
