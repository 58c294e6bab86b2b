/*
 * Requests notification settings by POST with no parameters and emits one Notification.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Notification;

import retrofit.http.POST;

import rx.Observable;

/*
 * お知らせ設定取得用API
 */
public interface NotificationGetService {

    @POST("/get/notification")
    Observable<Notification> get();

}
