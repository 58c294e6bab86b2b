/*
 * Holds a single boolean, maxRentalFlg, and has an explicit no-argument constructor.
 */
package com.evnenix.data.api.responses;

public class RentalFrameCheck {

    public boolean maxRentalFlg;

    public RentalFrameCheck(){
    }
}
