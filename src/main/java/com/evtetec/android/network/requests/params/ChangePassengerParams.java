/*
 * Reuses the add-passenger params and, after the parent has added them, also sends "PassengerId".
 * That id is taken from whichever source was set, either the passenger bean or the person data.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.refactor.model.passenger.PersonData;

public class ChangePassengerParams extends AddPassengerParams {

    private static final long serialVersionUID = -1771463808220075768L;

    public ChangePassengerParams(PassengerBean passenger) {
        super(passenger);
    }

    public ChangePassengerParams(PersonData person) {
        super(person);
    }

    @Override
    protected void initRequestParams() {
        // The parent's params must be added first; this class only adds the id on top of them.
        super.initRequestParams();

        if (passenger != null)
            addParam("PassengerId", getPassenger().getPassengerId());

        if (person != null)
            addParam("PassengerId", person.getId());


    }

}
