/*
 * Carries ResultItem entries with a primitive endFlg and a nullable Long count, numFounds.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class ItemSimilarRecommend {
    public boolean endFlg;
    public Long numFounds;
    public List<ResultItem> resultList;
}
