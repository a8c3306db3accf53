/*
 * Describes a passenger for online check-in, serialized under the keys FirstName, LastName,
 * BirthDate, DocumentNumber and Citizenship. The birth date is stored as a string in the
 * yyyy-MM-dd'T'HH:mm pattern. getBirthDateUnix converts it to a timestamp, getBirthDate reformats
 * it for display, and getAgeType derives the age group from that timestamp. equals and hashCode go
 * through the getters, so they compare the display form of the birth date rather than the stored
 * string.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.AgeType;
import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class InsuredOnlineBean implements Serializable {
	private static final long serialVersionUID = 3544765278538147190L;
	@SerializedName("FirstName")
	private String firstName;
	@SerializedName("LastName")
	private String lastName;
	@SerializedName("BirthDate")
	private String birthDate;
	@SerializedName("DocumentNumber")
	private String passportNumber;
	@SerializedName("Citizenship")
	private String citizenship;

    public InsuredOnlineBean(String firstName, String lastName, String birthDate, String passportNumber, String citizenship) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.passportNumber = passportNumber;
        this.citizenship = citizenship;
    }
	
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getBirthDate() {
		// Parses the stored string and reformats it with the pattern d MMM yyyy, so
		// 1990-03-05T10:00 becomes 5 Mar 1990 in an English locale. The time is dropped. A
		// timestamp of 0 from DateConverter gives an empty string instead of a formatted date.
		long timeStamp = DateConverter.getUnix(birthDate, "yyyy-MM-dd'T'HH:mm");
		if (timeStamp == 0) {
			return "";
		}
		return DateConverter.getString(timeStamp, "d MMM yyyy");
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getCitizenship() {
		return citizenship;
	}

	public void setCitizenship(String citizenship) {
		this.citizenship = citizenship;
	}

	/**
	 * @return unix-время даты рождения клиента
	 */
	public long getBirthDateUnix() {
        return DateConverter.getUnix(birthDate, "yyyy-MM-dd'T'HH:mm");
    }


	/**
	 * @return определяет тип возраста пассажира
	 */
	public AgeType getAgeType() {
		// timeDelta is the age in milliseconds. The thresholds are 12 and 2 years of 365 days
		// each, with leap days ignored. Someone born 13 years ago gives about 409,968,000,000 ms,
		// above the first threshold, so ADT; 5 years gives CNN. Exactly 12 such years gives CNN
		// because the first test is strict, and exactly 2 gives CNN because the second is
		// inclusive. If getBirthDateUnix returns 0, the delta is the whole time since the epoch
		// and the result is ADT.
		long timeDelta = System.currentTimeMillis() - getBirthDateUnix();
		Calendar dateNow = Calendar.getInstance();
		// 12 лет и 2 года в миллисекундах
		if (timeDelta > 378432000000L) {
			return AgeType.ADT;
		} else if (timeDelta >= 63072000000L) {
			return AgeType.CNN;
		}else {
			return AgeType.INF;
		}



	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (this == o) {
			return true;
		} else if (!(o instanceof InsuredOnlineBean)) {
			return false;
		} else {
			InsuredOnlineBean insured = (InsuredOnlineBean) o;
			if ((this.getFirstName() != null) ? !this.getFirstName().equals(insured.getFirstName()) : insured.getFirstName() != null) { return false; }
			if ((this.getLastName() != null) ? !this.getLastName().equals(insured.getLastName()) : insured.getLastName() != null) { return false; }
			// Compares the formatted birth dates, so two passengers whose stored times differ
			// within the same day are equal. Two passengers whose dates both give a zero timestamp
			// are also equal, since both format to an empty string.
			if ((this.getBirthDate() != null) ? !this.getBirthDate().equals(insured.getBirthDate()) : insured.getBirthDate() != null) { return false; }
			if ((this.getPassportNumber() != null) ? !this.getPassportNumber().equals(insured.getPassportNumber()) : insured.getPassportNumber() != null) { return false; }
			if ((this.getCitizenship() != null) ? !this.getCitizenship().equals(insured.getCitizenship()) : insured.getCitizenship() != null) { return false; }
			return true;
		}
	}

	@Override
	public int hashCode() {
		int hashCode = (this.getFirstName() != null ? this.getFirstName().hashCode() : 0);
		hashCode = hashCode * 31 + (this.getLastName() != null ? this.getLastName().hashCode() : 0);
		// Hashes the same formatted birth date that equals compares, which keeps hashCode
		// consistent with equals.
		hashCode = hashCode * 31 + (this.getBirthDate() != null ? this.getBirthDate().hashCode() : 0);
		hashCode = hashCode * 31 + (this.getPassportNumber() != null ? this.getPassportNumber().hashCode() : 0);
		hashCode = hashCode * 31 + (this.getCitizenship() != null ? this.getCitizenship().hashCode() : 0);
		return hashCode;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
