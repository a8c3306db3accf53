/*
 * Fetches the list of flight alliances and stores it in the local AllianceBean table. It returns
 * true once the list is saved. getUrl supplies the endpoint, and parseDataFromJson both parses the
 * response and writes to the database.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.buy.beans.AllianceBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.AlliancesWrapper;
import com.google.gson.Gson;

/**
 * <p>
 * Класс для получения данных о доступных альянсах
 * </p>
 */
public class AlliancesRequest extends BaseRequest<Boolean, CommonUnknownError> {

    public AlliancesRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestFlightsAlliances();
    }

    @Override
    protected BaseWrapperDeserialization parseDataFromJson(Gson gson, String rawResponse) {
        try {
            AlliancesWrapper wrapper = gson.fromJson(rawResponse, AlliancesWrapper.class);
            // The table is cleared and refilled only when the response has at least one alliance.
            // A null or empty list leaves the stored rows as they were and yields a parse error.
            if (wrapper != null && wrapper.getAlliances() != null && wrapper.getAlliances().size() > 0) {
                DatabaseFactory.INSTANCE.clearTable(AllianceBean.class);
                DatabaseFactory.INSTANCE.insert(wrapper.getAlliances(), AllianceBean.class);
                return new BaseWrapperDeserialization<>(true);
            }
        } catch (Exception ignored) {
        }
        return generateParseError();
    }
}
