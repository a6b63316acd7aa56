/*
 * Holds device, network, screen, locale and location details as a Gson data object, with each
 * field mapped to a snake_case JSON key through @SerializedName. The nested GpsInfo fills the gis
 * object. AppInfo is a separate holder whose fields have no annotations, so Gson uses their Java
 * field names as keys.
 */
package com.x.mvp.model.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and there is no constructor logic, so callers set values directly and nothing
 * is checked or defaulted.
 */
public class DeviceInfo {
  
  @SerializedName("device_factor")
  @Expose
  public String deviceFactor;
  
  @SerializedName("imei")
  @Expose
  public String imei;
  
  @SerializedName("imsi")
  @Expose
  public String imsi;
  
  @SerializedName("sim_serial_number")
  @Expose
  public String simSerialNumber;
  
  @SerializedName("android_id")
  @Expose
  public String androidId;
  
  @SerializedName("mac")
  @Expose
  public String mac;
  
  /**
   * Boxed Integer rather than int, so an unset value stays null; with Gson's default settings a
   * null field is left out of the JSON instead of being written as 0.
   */
  @SerializedName("network")
  @Expose
  public Integer network;
  
  @SerializedName("network_operator")
  @Expose
  public String networkOperator;
  
  @SerializedName("station_lac")
  @Expose
  public Integer stationLac;
  
  @SerializedName("station_cell_id")
  @Expose
  public Integer stationCellId;
  
  @SerializedName("station_net")
  @Expose
  public String stationNet;
  
  @SerializedName("manufacturer")
  @Expose
  public String manufacturer;
  
  @SerializedName("root")
  @Expose
  public Integer root;
  
  @SerializedName("os_id")
  @Expose
  public Integer osId;
  
  @SerializedName("os_version")
  @Expose
  public String osVersion;
  
  @SerializedName("screen_size")
  @Expose
  public String screenSize;
  
  @SerializedName("screen_density")
  @Expose
  public String screenDensity;
  
  @SerializedName("screen_pixel_metric")
  @Expose
  public String screenPixelMetric;
  
  @SerializedName("unknown_source")
  @Expose
  public Integer unknownSource;
  
  @SerializedName("phone_number")
  @Expose
  public String phoneNumber;
  
  @SerializedName("language")
  @Expose
  public String language;
  
  @SerializedName("country")
  @Expose
  public String country;
  
  @SerializedName("time_zone")
  @Expose
  public String timeZone;
  
  /**
   * The key is "gis" and holds the GpsInfo below.
   */
  @SerializedName("gis")
  @Expose
  public GpsInfo gis;
  
  @SerializedName("cpu_abi")
  @Expose
  public String cpuAbi;
  
  @SerializedName("host_name")
  @Expose
  public String hostName;
  
  @SerializedName("device_name")
  @Expose
  public String deviceName;
  
  /**
   * Long keeps the boot time nullable, as the Integer fields do, so an unset value is omitted
   * rather than sent as 0.
   */
  @SerializedName("kernel_boot_time")
  @Expose
  public Long kernelBootTime;
  
  @SerializedName("wifi_bssid")
  @Expose
  public String wifiBssid;
  
  /**
   * Primitive doubles, so a missing lat or lng reads as 0.0 rather than null.
   */
  public static class GpsInfo {
    @SerializedName("lat")
    @Expose
    public double latitude;
    
    @SerializedName("lng")
    @Expose
    public double longitude;
  }
  
  public static class AppInfo {
    public String appPackage;
    public String appLabel;
    public String appName;
    public Integer appFlags;
    public Integer appVersionCode;
    public String appVersion;
    public String appInstaller;
    public String appSignature;
    public String appChannel;
  }
}
