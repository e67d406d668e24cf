package io.github.torsavan.config.api;

/** 配置中心变动后的回调 */
@FunctionalInterface
public interface ConfigCallbackFunction {

  /**
   * 配置变动回调
   *
   * @param dataId key
   * @param group 组
   * @param result 之后的值
   */
  void callback(String dataId, String group, String result);
}
