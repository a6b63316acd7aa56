package com.x.service.config;

/**
 * Process-wide switches of the service layer.
 */
public class ServiceConfig {
    public static boolean debugEnabled;
}
