/*
 * Wraps one HomeBookCity.PopuData popup under the key bounced.
 */
package com.x.service.entity;

import java.io.Serializable;

public class CityPopuData  implements Serializable{

    public HomeBookCity.PopuData bounced;
}
