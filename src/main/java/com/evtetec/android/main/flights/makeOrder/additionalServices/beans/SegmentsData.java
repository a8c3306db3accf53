package com.evtetec.android.main.flights.makeOrder.additionalServices.beans;

import java.io.Serializable;

/**
 * One route shown in the additional services texts: its departure and arrival city names and its
 * colour index (into R.array.segment_colors).
 */
public class SegmentsData implements Serializable {

    private String startPoint;
    private String endPoint;
    private int color;

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
