/*
 * Stands in for the user profile update call and takes the same form fields as the real service.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.UpdateUserService;

import retrofit.http.Field;

import rx.Observable;

public class MockUpdateUserService implements UpdateUserService {

    /**
     * No field is inspected, so any combination of values, including nulls, yields one plain
     * Object and then completion.
     */
    @Override
    public Observable<Object> get(@Field("register") boolean register, @Field("name1") String name1, @Field("name2") String name2, @Field("yomi1") String yomi1, @Field("yomi2") String yomi2, @Field("gender") String gender, @Field("birthday") String birthday, @Field("zip") String zip, @Field("pref") String pref, @Field("city") String city, @Field("address") String address, @Field("building") String building, @Field("tel") String tel, @Field("pointcardNo") String pointcardNo, @Field("pinCode") String pinCode, @Field("mailMagazine") String mailMagazine) {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        return Observable.just(new Object());
    }
}
