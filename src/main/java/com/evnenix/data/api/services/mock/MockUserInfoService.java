/*
 * Returns one fixed user profile, with every field set from constants, through a single-item
 * Observable built when get is called.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.User;
import com.evnenix.data.api.services.UserInfoService;

import rx.Observable;

public class MockUserInfoService implements UserInfoService {

    @Override
    public Observable<User> get() {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        User user = new User();
        user.email = "cross@example.com";
        user.name1 = "黒須";
        user.name2 = "勘八";
        user.yomi1 = "クロス";
        user.yomi2 = "カンパチ";
        // Gender and mailing preference are upper-case code strings, so code that reads them must
        // compare against exactly these spellings.
        user.gender = "MAN";
        user.birthday = "19001001";
        user.zip = "1234567";
        user.pref = "東京都";
        user.city = "文京区本郷";
        user.address = "1";
        user.building = "ビル";
        user.tel = "09011112222";
        user.pointcardNo = "12345678";
        user.pinCode = "0000";
        user.mailMagazine = "NOT_ALLOW";
        return Observable.just(user);
    }
}
