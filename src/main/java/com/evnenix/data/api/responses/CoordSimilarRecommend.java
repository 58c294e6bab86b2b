/*
 * Page of StyleItem results with a found count and an end flag.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class CoordSimilarRecommend {
    public List<StyleItem> resultList;
    public Long numFounds;
    public boolean endFlg;
}
