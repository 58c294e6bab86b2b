package com.evnenix.data.api.responses;

import android.text.TextUtils;

public class RentalCheckResponse {
    public Long[] skus;
    public String message;
    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }
    public boolean hasSkus() {
        // A null or empty array counts as having no skus.
        return skus != null && skus.length > 0;
    }
    public boolean isEmpty(){
        return !(hasSkus() || hasMessage());
    }
}
