/*
 * Holds a single register flag as a Boolean object, so it can be null.
 */
package com.evnenix.data.api.responses;

/**
 * お気に入りを登録した商品のうち、再入荷した商品を通知
 */
public class CheckFavoriteRestockResponse {
    public Boolean register;
}
