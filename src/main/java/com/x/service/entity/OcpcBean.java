/*
 * A Serializable class with no fields, so an instance carries no data.
 */
package com.x.service.entity;

import java.io.Serializable;

public class OcpcBean implements Serializable {
}
