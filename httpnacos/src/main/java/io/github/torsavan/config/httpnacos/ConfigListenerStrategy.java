package io.github.torsavan.config.httpnacos;

/**
 * 配置监听策略接口
 * 定义不同的监听策略实现
 */
public interface ConfigListenerStrategy {
    
    /**
     * 开始监听配置变化
     * @param dataId 配置ID
     * @param group 配置组
     * @param callback 配置变更回调
     * @throws Exception 监听启动失败时抛出异常
     */
    void startListening(String dataId, String group, ConfigChangeCallback callback) throws Exception;
    
    /**
     * 停止监听配置变化
     * @param dataId 配置ID
     * @param group 配置组
     */
    void stopListening(String dataId, String group);
    
    /**
     * 获取策略名称
     * @return 策略名称
     */
    String getStrategyName();
}
