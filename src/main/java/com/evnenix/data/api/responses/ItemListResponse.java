/*
 * Carries a list of StyleItem entries together with a Boolean endFlg.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class ItemListResponse {
    public List<StyleItem> items;
    public Boolean endFlg;
}
