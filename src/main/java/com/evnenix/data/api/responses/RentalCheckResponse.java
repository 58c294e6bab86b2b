package com.evnenix.data.api.responses;

import android.text.TextUtils;

public class RentalCheckResponse {
    public Long[] skus;
    public String message;
    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }
    public boolean hasSkus() {
        // skus must be non-null. An empty array counts as having no skus.
        return skus.length > 0;
    }
    public boolean isEmpty(){
        return !(hasSkus() || hasMessage());
    }
}
