/*
 * Downloads the entries for a support message, stores them in the local SupportBean table, and
 * returns the same list. The GET URL is built from the caller's params. The response is decoded as
 * BaseListsWrapper.SupportList, which parseResult returns directly as ArrayList<SupportBean>. So
 * the result type and the stored rows come from one object.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.support.SupportBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

/**
 * Загрузка информации для сообщения в поддержку
 */
public class SupportRequestVolley extends BaseRequestWithArrayVolley <BaseListsWrapper.SupportList,ArrayList<SupportBean>> {
    private final static String TAG = SupportRequestVolley.class.getSimpleName();

    public SupportRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<SupportBean> parseResult(BaseListsWrapper.SupportList result) {
        try {
            // The table is cleared before the insert, so after a successful load it holds exactly
            // the latest response rather than rows piled up from earlier loads.
            DatabaseFactory.INSTANCE.clearTable(SupportBean.class);
            DatabaseFactory.INSTANCE.insert(result, SupportBean.class);
            return result;
        } catch (Exception e) {
            // Any exception from the database steps turns a successful download into a null
            // result. If the insert throws after clearTable has run, the table may be left
            // cleared.
            return null;
        }
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // Unlike the 3DS requests, this URL depends on the params passed by the caller.
        return UrlManager.requestSupport(params);
    }

    @Override
    protected GsonRequest<BaseListsWrapper.SupportList> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), BaseListsWrapper.SupportList.class, null,
                getSuccessListener(), getErrorListener());
    }
}
