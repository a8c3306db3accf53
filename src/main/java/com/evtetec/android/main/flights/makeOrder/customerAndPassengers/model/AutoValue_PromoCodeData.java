/*
 * Immutable value for one promo code: twelve final fields are set once by a private constructor,
 * read back through the accessors PromoCodeData declares, and compared by value across every
 * field. The nested Builder keeps its values in nullable fields, using wrapper types for the
 * primitives so that "never set" can be told apart from zero or false. Setters for id, group,
 * type, number, errors and warnings reject null at once, and build() checks all ten required
 * properties together before calling the constructor. Only amount and currency may stay null, so
 * they are the only fields null-checked in equals and hashCode.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.PromoCodeType;
import com.evtetec.android.network.parser.errors.PromoCodeError;

import java.util.ArrayList;

final class AutoValue_PromoCodeData extends PromoCodeData {

	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 9082326320239221084L;

	private final String id;
	private final double percent;
	private final PromoCodeGroupType group;
	private final PromoCodeType type;
	private final String amount;
	private final Currency currency;
	private final String number;
	private final ArrayList<PromoCodeError> errors;
	private final ArrayList<PromoCodeError> warnings;
	private final boolean canBeDiscard;
	private final boolean disabled;
	private final int index;

	/**
	 * Reached only from Builder.build(), whose missing-property check ensures that every argument
	 * except amount and currency is non-null here.
	 */
	private AutoValue_PromoCodeData(String id, double percent, PromoCodeGroupType group,
			PromoCodeType type, String amount, Currency currency, String number,
			ArrayList<PromoCodeError> errors, ArrayList<PromoCodeError> warnings, boolean canBeDiscard,
			boolean disabled, int index) {
		this.id = id;
		this.percent = percent;
		this.group = group;
		this.type = type;
		this.amount = amount;
		this.currency = currency;
		this.number = number;
		this.errors = errors;
		this.warnings = warnings;
		this.canBeDiscard = canBeDiscard;
		this.disabled = disabled;
		this.index = index;
	}

	@Override
	public String id() {
		return id;
	}

	@Override
	public double percent() {
		return percent;
	}

	@Override
	public PromoCodeGroupType group() {
		return group;
	}

	@Override
	public PromoCodeType type() {
		return type;
	}

	@Override
	public String amount() {
		return amount;
	}

	@Override
	public Currency currency() {
		return currency;
	}

	@Override
	public String number() {
		return number;
	}

	@Override
	public ArrayList<PromoCodeError> errors() {
		return errors;
	}

	@Override
	public ArrayList<PromoCodeError> warnings() {
		return warnings;
	}

	@Override
	public boolean canBeDiscard() {
		return canBeDiscard;
	}

	@Override
	public boolean disabled() {
		return disabled;
	}

	@Override
	public int index() {
		return index;
	}

	/**
	 * Prints every property in declaration order; a null amount or currency prints as the text
	 * null, and the lists print through their own toString.
	 */
	@Override
	public String toString() {
		return "PromoCodeData{"
				+ "id=" + id + ", "
				+ "percent=" + percent + ", "
				+ "group=" + group + ", "
				+ "type=" + type + ", "
				+ "amount=" + amount + ", "
				+ "currency=" + currency + ", "
				+ "number=" + number + ", "
				+ "errors=" + errors + ", "
				+ "warnings=" + warnings + ", "
				+ "canBeDiscard=" + canBeDiscard + ", "
				+ "disabled=" + disabled + ", "
				+ "index=" + index
				+ "}";
	}

	/**
	 * Accepts any PromoCodeData, not only this class, and reads the other side through its
	 * accessors. percent is compared by bit pattern from Double.doubleToLongBits, so NaN equals
	 * NaN while 0.0 and -0.0 differ, which matches hashCode. Only amount and currency may be null
	 * on either side; the other references rely on build() having rejected null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof PromoCodeData) {
			PromoCodeData that = (PromoCodeData) o;
			return (this.id.equals(that.id()))
					&& (Double.doubleToLongBits(this.percent) == Double.doubleToLongBits(that.percent()))
					&& (this.group.equals(that.group()))
					&& (this.type.equals(that.type()))
					&& ((this.amount == null) ? (that.amount() == null) : this.amount.equals(that.amount()))
					&& ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
					&& (this.number.equals(that.number()))
					&& (this.errors.equals(that.errors()))
					&& (this.warnings.equals(that.warnings()))
					&& (this.canBeDiscard == that.canBeDiscard())
					&& (this.disabled == that.disabled())
					&& (this.index == that.index());
		}
		return false;
	}

	/**
	 * Folds the properties in the same order as equals: multiply the running value by 1000003,
	 * then XOR in one property's hash. A null amount or currency contributes 0, and booleans
	 * contribute 1231 for true and 1237 for false. For example, the first step turns h=1 into
	 * 1000003 before id's hash is XORed in, and int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.id.hashCode();
		h *= 1000003;
		// Same fold as Double.hashCode: the high 32 bits of the bit pattern are XORed with the low
		// 32 bits, and the compound assignment narrows the long result to int.
		h ^= (Double.doubleToLongBits(this.percent) >>> 32) ^ Double.doubleToLongBits(this.percent);
		h *= 1000003;
		h ^= this.group.hashCode();
		h *= 1000003;
		h ^= this.type.hashCode();
		h *= 1000003;
		h ^= (this.amount == null) ? 0 : this.amount.hashCode();
		h *= 1000003;
		h ^= (this.currency == null) ? 0 : this.currency.hashCode();
		h *= 1000003;
		h ^= this.number.hashCode();
		h *= 1000003;
		h ^= this.errors.hashCode();
		h *= 1000003;
		h ^= this.warnings.hashCode();
		h *= 1000003;
		h ^= this.canBeDiscard ? 1231 : 1237;
		h *= 1000003;
		h ^= this.disabled ? 1231 : 1237;
		h *= 1000003;
		h ^= this.index;
		return h;
	}

	/**
	 * Fields start null so that build() can name each required property that was never set.
	 * PromoCodeData.builder() presets disabled to false, so callers going through it must still
	 * set the other nine required properties.
	 */
	static final class Builder extends PromoCodeData.Builder {
		private String id;
		private Double percent;
		private PromoCodeGroupType group;
		private PromoCodeType type;
		private String amount;
		private Currency currency;
		private String number;
		private ArrayList<PromoCodeError> errors;
		private ArrayList<PromoCodeError> warnings;
		private Boolean canBeDiscard;
		private Boolean disabled;
		private Integer index;
		Builder() {
		}
		@Override
		public PromoCodeData.Builder setId(String id) {
			// Fails here with NullPointerException rather than at build time; group, type, number,
			// errors and warnings follow the same pattern.
			if (id == null) {
				throw new NullPointerException("Null id");
			}
			this.id = id;
			return this;
		}
		@Override
		public PromoCodeData.Builder setPercent(double percent) {
			this.percent = percent;
			return this;
		}
		@Override
		public PromoCodeData.Builder setGroup(PromoCodeGroupType group) {
			if (group == null) {
				throw new NullPointerException("Null group");
			}
			this.group = group;
			return this;
		}
		@Override
		public PromoCodeData.Builder setType(PromoCodeType type) {
			if (type == null) {
				throw new NullPointerException("Null type");
			}
			this.type = type;
			return this;
		}
		/**
		 * amount and currency accept null and may be left unset entirely, because build() does not
		 * check them.
		 */
		@Override
		public PromoCodeData.Builder setAmount(String amount) {
			this.amount = amount;
			return this;
		}
		@Override
		public PromoCodeData.Builder setCurrency(Currency currency) {
			this.currency = currency;
			return this;
		}
		@Override
		public PromoCodeData.Builder setNumber(String number) {
			if (number == null) {
				throw new NullPointerException("Null number");
			}
			this.number = number;
			return this;
		}
		@Override
		public PromoCodeData.Builder setErrors(ArrayList<PromoCodeError> errors) {
			if (errors == null) {
				throw new NullPointerException("Null errors");
			}
			this.errors = errors;
			return this;
		}
		@Override
		public PromoCodeData.Builder setWarnings(ArrayList<PromoCodeError> warnings) {
			if (warnings == null) {
				throw new NullPointerException("Null warnings");
			}
			this.warnings = warnings;
			return this;
		}
		@Override
		public PromoCodeData.Builder setCanBeDiscard(boolean canBeDiscard) {
			this.canBeDiscard = canBeDiscard;
			return this;
		}
		@Override
		public PromoCodeData.Builder setDisabled(boolean disabled) {
			this.disabled = disabled;
			return this;
		}
		@Override
		public PromoCodeData.Builder setIndex(int index) {
			this.index = index;
			return this;
		}
		@Override
		public PromoCodeData build() {
			// Gathers every missing property into one message. For example, a builder from
			// PromoCodeData.builder() with only id set fails with "Missing required properties:
			// percent group type number errors warnings canBeDiscard index".
			if (this.id == null || this.percent == null || this.group == null
					|| this.type == null || this.number == null || this.errors == null
					|| this.warnings == null || this.canBeDiscard == null
					|| this.disabled == null || this.index == null) {
				StringBuilder missing = new StringBuilder();
				if (this.id == null) {
					missing.append(" id");
				}
				if (this.percent == null) {
					missing.append(" percent");
				}
				if (this.group == null) {
					missing.append(" group");
				}
				if (this.type == null) {
					missing.append(" type");
				}
				if (this.number == null) {
					missing.append(" number");
				}
				if (this.errors == null) {
					missing.append(" errors");
				}
				if (this.warnings == null) {
					missing.append(" warnings");
				}
				if (this.canBeDiscard == null) {
					missing.append(" canBeDiscard");
				}
				if (this.disabled == null) {
					missing.append(" disabled");
				}
				if (this.index == null) {
					missing.append(" index");
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// The wrapper values unbox into the constructor's primitive parameters; the check
			// above ensures none of them is null.
			return new AutoValue_PromoCodeData(
					this.id,
					this.percent,
					this.group,
					this.type,
					this.amount,
					this.currency,
					this.number,
					this.errors,
					this.warnings,
					this.canBeDiscard,
					this.disabled,
					this.index);
		}
	}

}
