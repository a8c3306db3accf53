/*
 * Gson-bound bonus-account response holding an ErrorCode, a PersonalAccount summary and a list of
 * OperationInfo entries, each with an optional Content. NONE maps to no error and isDataValid
 * always passes, so getErrorFromData reports only a non-NONE error code. A response without an
 * account or operations still counts as success, and the matching getters then return null.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.bonus.bean.BonusOperationTable;
import com.evtetec.android.main.bonus.bean.BonusOperationType;
import com.evtetec.android.network.parser.errors.BonusPointsError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BonusPointsWrapper extends BaseWrapper<BonusPointsError> {
	
	private static final long serialVersionUID = -7899435084622732553L;

	@SerializedName("ErrorCode")
	private BonusPointsError error;

	@SerializedName("PersonalAccount")
	private PersonalAccount personalAccount;

	/**
	 * Null when the response omits OperationInfoData, so callers of getOperationInfoList must
	 * allow for that.
	 */
	@SerializedName("OperationInfoData")
	private ArrayList<OperationInfo> operationInfoList;

	@Override
	protected BonusPointsError getError() {
		return error == BonusPointsError.NONE ? null : error;
	}

	@Override
	protected BonusPointsError getUnknownError() {
		return BonusPointsError.UNKNOWN;
	}

	@Override
	protected boolean isDataValid() {
		return true;
	}

	public PersonalAccount getPersonalAccount() {
		return personalAccount;
	}

	public ArrayList<OperationInfo> getOperationInfoList() {
		return operationInfoList;
	}

    /**
     * One account operation. The date stays the raw server string, and amount is a float that is 0
     * when the key is absent, since Gson leaves primitives at their defaults.
     */
    public static class OperationInfo implements Serializable {
    	
		private static final long serialVersionUID = -1633522038952846648L;
		
		@SerializedName("Id")
		private String id;

        @SerializedName("Date")
        private String date;

        @SerializedName("Amount")
        private float amount;

        @SerializedName("Type")
        private BonusOperationType type;
        
        @SerializedName("Table")
        private BonusOperationTable table;

        @SerializedName("Content")
        private Content content;

		public String getId() {
			return id;
		}

		public String getDate() {
			return date;
		}

		public float getAmount() {
			return amount;
		}

		public BonusOperationType getType() {
			return type;
		}

		public BonusOperationTable getTable() {
			return table;
		}

		public Content getContent() {
			return content;
		}
    }

    /**
     * Operation details. Each field is null when the server omits it, because Gson sets only the
     * keys that are present.
     */
    public static class Content implements Serializable {
		
		private static final long serialVersionUID = -7884715766174913213L;

		@SerializedName("OrderId")
		private String orderId;

		@SerializedName("Route")
		private String route;

		@SerializedName("LastDigits")
		private String lastDigits;

		public String getRoute() {
			return route;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getLastDigits() {
			return lastDigits;
		}
    }

	/**
	 * Account summary, also reused by BuyPromoCodeWrapper. CurrentLevel is kept as a string, while
	 * Levels holds three per-level integers.
	 */
	public static class PersonalAccount implements Serializable {
		
		private static final long serialVersionUID = 2461814162790307308L;

		@SerializedName("CurrentLevel")
		private String currentLevel;

		@SerializedName("Levels")
		private Levels levels;

		@SerializedName("Amount")
		private float amount;

		public String getCurrentLevel() {
			return currentLevel;
		}

		public float getAmount() {
			return amount;
		}

		public Levels getLevels() {
			return levels;
		}
	}

	public static class Levels implements Serializable {

		private static final long serialVersionUID = -2215182512632358892L;

		@SerializedName("Level 1")
		private int levelOne;

		@SerializedName("Level 2")
		private int levelTwo;

		@SerializedName("Level 3")
		private int levelThree;

		public int getLevelOne() {
			return levelOne;
		}

		public int getLevelTwo() {
			return levelTwo;
		}

		public int getLevelThree() {
			return levelThree;
		}
	}
}
