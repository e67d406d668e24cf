package io.github.torsavan.config.httpnacos;

/**
 * 配置变更回调接口
 */
public interface ConfigChangeCallback {
    
    /**
     * 当检测到配置变更时调用
     * @param dataId 配置ID
     * @param group 配置组
     * @param newContent 新的配置内容
     */
    void onConfigChanged(String dataId, String group, String newContent);
}
