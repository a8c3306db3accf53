/*
 * Gson-bound response holding the alliance list under the Alliances key.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.buy.beans.AllianceBean;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlliancesWrapper extends BaseWrapper<CommonUnknownError> {
    
    private static final long serialVersionUID = 7717301754805086276L;
    
    @SerializedName("Alliances")
    private ArrayList<AllianceBean> mAlliances;
    
    public ArrayList<AllianceBean> getAlliances() {
        return mAlliances;
    }
    
    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }
    
    /**
     * Since getError always returns null, a missing Alliances array is the only case in which
     * getErrorFromData reports Unknown. An empty list still passes.
     */
    @Override
    protected boolean isDataValid() {
        return mAlliances != null;
    }

    @Override
    protected CommonUnknownError getError() {
        // No error field is parsed here, so BaseWrapper's check always falls through to
        // isDataValid.
        return null;
    }
    
}
