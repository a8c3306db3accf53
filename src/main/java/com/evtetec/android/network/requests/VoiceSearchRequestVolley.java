/*
 * Sends a voice-recognition request as a GET with a URL built from the params. The raw text
 * response is turned into a list of VoiceResultBean by VoiceSearchParser.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.flights.voiceSearch.VoiceResultBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.VoiceSearchParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

/**
 * Загрузка данных с запросом для распознавания голоса
 */
public class VoiceSearchRequestVolley extends BaseRequestWithStringVolley<ArrayList<VoiceResultBean>> {

    public final static String TAG = VoiceSearchRequestVolley.class.getSimpleName();

    public VoiceSearchRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<VoiceResultBean> parseResult(String result) {
        // The body arrives as one String because the request is built with String.class. All
        // structure is recovered by the parser.
        return VoiceSearchParser.parseRecognizeResult(result);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestVoiceSearchRecognize(params);
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), String.class, null,
                getSuccessListener(), getErrorListener());
    }
}
