/*
 * Holds one CONFIG row as public fields, one per column. New objects start with id 0, an empty
 * date, alpha 50, red 255, and green, blue and active set to 0.
 */
package com.quadanex.nightfilter.domain;

public class ConfigDomain {

    public Integer id;
    public String  ad_next_date;
    public Integer nightFilter_Alpha;
    public Integer nightFilter_Red;
    public Integer nightFilter_Green;
    public Integer nightFilter_Blue;
    public Integer nightFilter_Active;

    public ConfigDomain() {
        this.id = 0;
        ad_next_date = "";
        nightFilter_Alpha = 50;
        nightFilter_Red = 255;
        nightFilter_Green = 0;
        nightFilter_Blue = 0;
        nightFilter_Active = 0;
    }


}
