package io.github.torsavan.config.api;

import java.util.List;
import java.util.Map;

/** 统一配置中心 */
public interface ConfigCenter {

  /** 修改值 */
  void change(Map<String, String> change);

  /** 获取多个值 */
  Map<String, String> get(List<String> key);

  /** 获取值 */
  String get(String key);

  /** 订阅单个值 */
  String subscribe(String dataId, ConfigCallbackFunction callback);

  /** 订阅多个值 */
  Map<String, String> subscribe(List<String> key, ConfigCallbackFunction callback);
}
