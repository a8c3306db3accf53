/*
 * Maps an XML Location element, looked up by IP, into plain fields using Simple XML annotations.
 * With strict = false, unknown elements are skipped. Every element is optional, so any field may
 * stay null, and only the city name has a getter.
 */
package com.evtetec.android.refactor.model.response;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Location", strict = false)
public class LocationByIpResponse implements Serializable {
    /**
     * The fixed serialVersionUID lets serialised instances be read back as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 6882824242676892600L;

    @Element(name = "Ip", required = false)
    String ip;

    @Element(name = "Country", required = false)
    String Country;

    @Element(name = "CountryCode", required = false)
    String CountryCode;

    @Element(name = "Region", required = false)
    String Region;

    @Element(name = "RegionCode", required = false)
    String RegionCode;

    @Element(name = "CityName", required = false)
    String CityName;

    @Element(name = "Continent", required = false)
    String Continent;

    @Element(name = "ContinentCode", required = false)
    String ContinentCode;

    @Element(name = "TimeZone", required = false)
    String TimeZone;

    @Element(name = "Owner", required = false)
    String Owner;

    public String getCityName() {
        return CityName;
    }
}
