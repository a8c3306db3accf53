/*
 * Holds an email, a PhoneData and a list of PersonData as one immutable value with value-based
 * equality, hashing and text. A caller sets all three through the nested Builder, whose setters
 * reject null, and then calls build, which fails if any was never set. The passengers list is kept
 * by reference, so changes to it after build are visible through passengers(), equals and
 * hashCode.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;

final class AutoValue_NotebookWithUserInfoData extends NotebookWithUserInfoData {

  private final String email;
  private final PhoneData phone;
  private final ArrayList<PersonData> passengers;
  private static final long serialVersionUID = 3990662738802193087L;

  /**
   * Private and called only from build, after every argument has been checked to be non-null.
   */
  private AutoValue_NotebookWithUserInfoData(
      String email,
      PhoneData phone,
      ArrayList<PersonData> passengers) {
    this.email = email;
    this.phone = phone;
    this.passengers = passengers;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public PhoneData phone() {
    return phone;
  }

  @Override
  public ArrayList<PersonData> passengers() {
    return passengers;
  }

  @Override
  public String toString() {
    return "NotebookWithUserInfoData{"
        + "email=" + email + ", "
        + "phone=" + phone + ", "
        + "passengers=" + passengers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotebookWithUserInfoData with equal email, equal phone and an equal passengers list in
    // the same order matches; PhoneData and PersonData decide equality through their own equals.
    if (o instanceof NotebookWithUserInfoData) {
      NotebookWithUserInfoData that = (NotebookWithUserInfoData) o;
      return (this.email.equals(that.email()))
           && (this.phone.equals(that.phone()))
           && (this.passengers.equals(that.passengers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each of email, phone and passengers in turn multiplies by 1000003 and
    // XORs that field's hash, so swapping two field values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.passengers.hashCode();
    return h;
  }


  static final class Builder extends NotebookWithUserInfoData.Builder {
    private String email;
    private PhoneData phone;
    private ArrayList<PersonData> passengers;
    @Override
    public NotebookWithUserInfoData.Builder setEmail(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public NotebookWithUserInfoData.Builder setPhone(PhoneData phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    /**
     * Only null is rejected; an empty passengers list is accepted and stored as the same list
     * object.
     */
    @Override
    public NotebookWithUserInfoData.Builder setPassengers(ArrayList<PersonData> passengers) {
      if (passengers == null) {
        throw new NullPointerException("Null passengers");
      }
      this.passengers = passengers;
      return this;
    }
    @Override
    public NotebookWithUserInfoData build() {
      // With phone and passengers unset, build throws with "Missing required properties: phone
      // passengers"; it throws before any instance exists.
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.passengers == null) {
        missing += " passengers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotebookWithUserInfoData(
          this.email,
          this.phone,
          this.passengers);
    }
  }

}
