package com.evtetec.android.main.account.profile.refactor;

import com.evtetec.android.refactor.model.passenger.PersonData;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = ProfilePhysicCache.DB_TABLE_NAME_PROFILE_PHYSIC_CACHE)
public class ProfilePhysicCache implements Serializable {
    private static final long serialVersionUID = 5406783626517441872L;

    public static final String DB_TABLE_NAME_PROFILE_PHYSIC_CACHE = "db_table_name_profile_physic_cache";
    private static final String DB_PROFILE_DATA = "db_profile_data";
    private static final String DB_PROFILE_IS_CONFIRMED = "db_profile_is_confirmed";

    @DatabaseField(generatedId = true)
    private transient int generatedId;

    /**
     * DataType.SERIALIZABLE stores the whole PersonData as one serialized blob, so the column's
     * contents depend on PersonData's serialized form.
     */
    @DatabaseField(columnName = DB_PROFILE_DATA, dataType = DataType.SERIALIZABLE)
    private PersonData userData;

    @DatabaseField(columnName = DB_PROFILE_IS_CONFIRMED)
    private boolean isConfirmed;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public ProfilePhysicCache(){

    }

    public ProfilePhysicCache(PersonData userData, boolean isConfirmed) {
        this.userData = userData;
        this.isConfirmed = isConfirmed;
    }

    public PersonData getProfileData() {
        return userData;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }
}
