/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.x.service.entity;

public class DataDetail {
}
