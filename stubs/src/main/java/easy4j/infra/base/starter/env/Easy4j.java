// Stand-in for the easy4j framework's environment (not served): reads JVM system properties (-Dkey=value).
package easy4j.infra.base.starter.env;

public class Easy4j {
  public static String getProperty(String key) {
    return System.getProperty(key);
  }
}
