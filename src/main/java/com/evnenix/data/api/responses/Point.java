/*
 * Holds point and rank display strings plus a flag marking whether the next stage is VIP.
 */
package com.evnenix.data.api.responses;

public class Point {
    public String currentPoint;
    public String currentRank;
    public String nextRank;
    public String nextStagePoint;
    public String nextStageDate;
    public String message;
    public boolean isNextStageVip;
}
