/*
 * Holds a single register flag as a Boolean object, so it can be null.
 */
package com.evnenix.data.api.responses;

/**
 * 入荷のお知らせを登録した商品の通知
 */
public class CheckFavoriteAnnounceResponse {
    public Boolean register;
}
