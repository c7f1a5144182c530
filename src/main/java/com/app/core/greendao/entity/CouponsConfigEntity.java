/*
 * Holds one coupon configuration entry, a key with its value, remark, status and timestamps,
 * through plain getters and setters with no parsing. Every value is stored exactly as set: the
 * string fields, including configValue and both times, start null, and configId and configStatus
 * start 0. Callers therefore convert configValue and the time strings to other types themselves
 * and must handle null before any setter runs.
 */
package com.app.core.greendao.entity;

/*
 * 优惠券配置项实体
 */
public class CouponsConfigEntity {

  private String configCreateTime;
  private int configId;
  private String configKey;
  private String configRemark;
  private int configStatus;
  private String configUpdateTime;
  private String configValue;
  private String valueType;

  public CouponsConfigEntity() {
  }

  public String getConfigCreateTime() {
    return configCreateTime;
  }

  public int getConfigId() {
    return configId;
  }

  public String getConfigKey() {
    return configKey;
  }

  public String getConfigRemark() {
    return configRemark;
  }

  public int getConfigStatus() {
    return configStatus;
  }

  public String getConfigUpdateTime() {
    return configUpdateTime;
  }

  public String getConfigValue() {
    return configValue;
  }

  public void setConfigCreateTime(String configCreateTime) {
    this.configCreateTime = configCreateTime;
  }

  public void setConfigId(int configId) {
    this.configId = configId;
  }

  public void setConfigKey(String configKey) {
    this.configKey = configKey;
  }

  public void setConfigRemark(String configRemark) {
    this.configRemark = configRemark;
  }

  public void setConfigStatus(int configStatus) {
    this.configStatus = configStatus;
  }

  public void setConfigUpdateTime(String configUpdateTime) {
    this.configUpdateTime = configUpdateTime;
  }

  public void setConfigValue(String configValue) {
    this.configValue = configValue;
  }
}
