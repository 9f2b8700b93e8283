package com.renbetix.trackQilk.tracker;

import java.util.Date;

/**
 * One location fix of an agent, as stored in the local database until it is uploaded.
 */
public class Position {

    private long id;
    private int agentID;
    private Date time;
    private double latitude;
    private double longitude;

    public Position(long id, int agentID, Date time, double latitude, double longitude) {
        this.id = id;
        this.agentID = agentID;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() {
        return id;
    }

    public int getAgentID() {
        return agentID;
    }

    public Date getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
