/*
 * Holds a server address as an ip and a port, with url and tag extras.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPIpAddress extends LPDataModel{
    @SerializedName("ip")
    public String ipAddr;
    @SerializedName("port")
    public int port;
    public String url;

    public LPIpAddress() {
    }

    public LPIpAddress(String ipAddr, int port) {
        this.port = port;
        this.ipAddr = ipAddr;
    }

    public String getAll() {
        StringBuilder sb = new StringBuilder();
        sb.append(ipAddr);
        // A port of zero or less is left out: ("host", 0) gives "host" and ("host", 8080) gives
        // "host:8080"; a null ipAddr prints as "null".
        if (port > 0) {
            sb.append(":").append(port);
        }
        return sb.toString();
    }
    public String tag;
}
