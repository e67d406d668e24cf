/*
 * Contract for a pluggable configuration source that takes boot parameters, can be started and
 * destroyed, exposes its own properties by name and pushes changes to a ConfigChange listener.
 */
package io.github.torsavan.config.api;

import java.util.Map;
import java.util.Properties;

public interface CcSpi {

  /** 启动后执行的动作 */
  void start();

  /** 停止后执行的动作 */
  void destroy();

  /** 当前名字 */
  String getName();

  /** 设置启动参数 */
  void setBootParameters(Map<String, String> bootParameters);

  /** 本身携带的配置 */
  Map<String, Properties> getConfig();

  /** 动态配置修改 */
  void subscribe(ConfigChange listener);
}
