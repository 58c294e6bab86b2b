/*
 * Ranking page of Instagram entries, read from the JSON key images, with an end flag.
 */
package com.evnenix.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstagramRankingResponse {
    @SerializedName("images")
    public List<Instagram> images;

    public Boolean endFlg;
}
