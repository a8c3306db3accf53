/*
 * Serializable holder for a user's bonus points, order count, chat session count, gate flag and
 * gate authorization page URL. The URL is kept non-null: both the five-argument constructor and
 * the getter replace null with an empty string.
 */
package com.evtetec.android.main.start;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 2997765604550088603L;

    private float bonusPoints;
    private int totalOrders;
    private int chatSessions;
    private boolean gateUser;
    private String gateAuthorizationPageUrl = "";

    /**
     * This constructor leaves gateUser false and the URL as the empty string.
     */
    public UserInfo(float bonusPoints, int totalOrders, int chatSessions) {
        this.bonusPoints = bonusPoints;
        this.totalOrders = totalOrders;
        this.chatSessions = chatSessions;
    }

    public UserInfo(float bonusPoints, int totalOrders, int chatSessions, boolean gateUser, String gateAuthorizationPageUrl) {
        this.bonusPoints = bonusPoints;
        this.totalOrders = totalOrders;
        this.chatSessions = chatSessions;
        this.gateUser = gateUser;
        this.gateAuthorizationPageUrl = gateAuthorizationPageUrl != null ? gateAuthorizationPageUrl : "";
    }

    /**
     * Points are stored as a float but returned truncated toward zero by the cast. For example,
     * 12.9f gives 12 and -0.5f gives 0.
     */
    public int getBonusPoints() {
        return (int) bonusPoints;
    }

    public void setBonusPoints(float bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getChatSessions() {
        return chatSessions;
    }

    public void setChatSessions(int chatSessions) {
        this.chatSessions = chatSessions;
    }

    public boolean isGateUser() {
        return gateUser;
    }

    public String getGateAuthorizationPageUrl() {
        return gateAuthorizationPageUrl != null ? gateAuthorizationPageUrl : "";
    }

}
