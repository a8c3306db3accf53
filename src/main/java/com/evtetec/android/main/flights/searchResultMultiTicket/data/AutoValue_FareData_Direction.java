/*
 * Holds one immutable fare direction and the builder that creates and copies it. A direction has a
 * required list of variants, optional sets of shared and collected additional information, an
 * upsell flag, an optional plating carrier and an index. variants must be non-null, and the two
 * primitive properties must be set explicitly, which a two-bit mask tracks; build refuses
 * otherwise and names what is missing. Stored collections are handed back as the same mutable
 * objects, and equals and hashCode follow all six properties.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import androidx.annotation.Nullable;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.flights.beans.CodeNameData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeSet;

final class AutoValue_FareData_Direction extends FareData.Direction {

  /**
   * The only required object field; its setter rejects null, so equals and hashCode may
   * dereference it directly.
   */
  private final ArrayList<FareData.Variant> variants;

  @Nullable
  private final HashSet<String> commonAdditionalInformationForAllLegs;

  /**
   * A TreeSet keeps its elements in the order given by its comparison, and its equals compares
   * contents as a set. Two directions holding the same elements in separately built sets are
   * therefore still equal.
   */
  @Nullable
  private final TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants;

  private final boolean isUpsellSupported;

  @Nullable
  private final CodeNameData platingCarrier;

  /**
   * Hashed as the int itself; no range is checked.
   */
  private final int searchDirectionIndex;

  private AutoValue_FareData_Direction(
      ArrayList<FareData.Variant> variants,
      @Nullable HashSet<String> commonAdditionalInformationForAllLegs,
      @Nullable TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants,
      boolean isUpsellSupported,
      @Nullable CodeNameData platingCarrier,
      int searchDirectionIndex) {
    // Stores the arguments without copying, so the variants list passed to build is the one
    // variants() returns.
    this.variants = variants;
    this.commonAdditionalInformationForAllLegs = commonAdditionalInformationForAllLegs;
    this.allKnownAdditionalInformationFromVariants = allKnownAdditionalInformationFromVariants;
    this.isUpsellSupported = isUpsellSupported;
    this.platingCarrier = platingCarrier;
    this.searchDirectionIndex = searchDirectionIndex;
  }

  @Override
  public ArrayList<FareData.Variant> variants() {
    return variants;
  }

  @Nullable
  @Override
  public HashSet<String> commonAdditionalInformationForAllLegs() {
    return commonAdditionalInformationForAllLegs;
  }

  @Nullable
  @Override
  public TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants() {
    return allKnownAdditionalInformationFromVariants;
  }

  @Override
  public boolean isUpsellSupported() {
    return isUpsellSupported;
  }

  @Nullable
  @Override
  public CodeNameData platingCarrier() {
    return platingCarrier;
  }

  @Override
  public int searchDirectionIndex() {
    return searchDirectionIndex;
  }

  @Override
  public String toString() {
    return "Direction{"
        + "variants=" + variants + ", "
        + "commonAdditionalInformationForAllLegs=" + commonAdditionalInformationForAllLegs + ", "
        + "allKnownAdditionalInformationFromVariants=" + allKnownAdditionalInformationFromVariants + ", "
        + "isUpsellSupported=" + isUpsellSupported + ", "
        + "platingCarrier=" + platingCarrier + ", "
        + "searchDirectionIndex=" + searchDirectionIndex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FareData.Direction) {
      FareData.Direction that = (FareData.Direction) o;
      // Compares through accessors, so any FareData.Direction with the same six values is equal.
      // The three nullable fields are compared null-safely, with two nulls counting as equal.
      return this.variants.equals(that.variants())
          && (this.commonAdditionalInformationForAllLegs == null ? that.commonAdditionalInformationForAllLegs() == null : this.commonAdditionalInformationForAllLegs.equals(that.commonAdditionalInformationForAllLegs()))
          && (this.allKnownAdditionalInformationFromVariants == null ? that.allKnownAdditionalInformationFromVariants() == null : this.allKnownAdditionalInformationFromVariants.equals(that.allKnownAdditionalInformationFromVariants()))
          && this.isUpsellSupported == that.isUpsellSupported()
          && (this.platingCarrier == null ? that.platingCarrier() == null : this.platingCarrier.equals(that.platingCarrier()))
          && this.searchDirectionIndex == that.searchDirectionIndex();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= variants.hashCode();
    h$ *= 1000003;
    h$ ^= (commonAdditionalInformationForAllLegs == null) ? 0 : commonAdditionalInformationForAllLegs.hashCode();
    h$ *= 1000003;
    h$ ^= (allKnownAdditionalInformationFromVariants == null) ? 0 : allKnownAdditionalInformationFromVariants.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are Boolean.hashCode's values for true and false.
    h$ ^= isUpsellSupported ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (platingCarrier == null) ? 0 : platingCarrier.hashCode();
    h$ *= 1000003;
    h$ ^= searchDirectionIndex;
    return h$;
  }

  private static final long serialVersionUID = 7010314771032579642L;

  /**
   * Returns a fresh, already complete builder on each call; building it unchanged gives an equal
   * direction.
   */
  @Override
  FareData.Direction.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends FareData.Direction.Builder {
    private ArrayList<FareData.Variant> variants;
    private HashSet<String> commonAdditionalInformationForAllLegs;
    private TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants;
    private boolean isUpsellSupported;
    private CodeNameData platingCarrier;
    private int searchDirectionIndex;
    /**
     * Bit 0x1 records setIsUpsellSupported and 0x2 records setSearchDirectionIndex. A value of 3
     * means both were called, even with false or 0.
     */
    private byte set$0;
    Builder() {
    }
    /**
     * Copies references to the source's collections and carrier, so the builder shares them rather
     * than duplicating them.
     */
    private Builder(FareData.Direction source) {
      this.variants = source.variants();
      this.commonAdditionalInformationForAllLegs = source.commonAdditionalInformationForAllLegs();
      this.allKnownAdditionalInformationFromVariants = source.allKnownAdditionalInformationFromVariants();
      this.isUpsellSupported = source.isUpsellSupported();
      this.platingCarrier = source.platingCarrier();
      this.searchDirectionIndex = source.searchDirectionIndex();
      // Both primitive bits are on because the source already had them.
      set$0 = (byte) 3;
    }
    @Override
    public FareData.Direction.Builder setVariants(ArrayList<FareData.Variant> variants) {
      // Rejects null immediately; the three other reference setters accept null.
      if (variants == null) {
        throw new NullPointerException("Null variants");
      }
      this.variants = variants;
      return this;
    }
    @Override
    public FareData.Direction.Builder setCommonAdditionalInformationForAllLegs(HashSet<String> commonAdditionalInformationForAllLegs) {
      this.commonAdditionalInformationForAllLegs = commonAdditionalInformationForAllLegs;
      return this;
    }
    @Override
    public FareData.Direction.Builder setAllKnownAdditionalInformationFromVariants(TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants) {
      this.allKnownAdditionalInformationFromVariants = allKnownAdditionalInformationFromVariants;
      return this;
    }
    @Override
    public FareData.Direction.Builder setIsUpsellSupported(boolean isUpsellSupported) {
      this.isUpsellSupported = isUpsellSupported;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public FareData.Direction.Builder setPlatingCarrier(CodeNameData platingCarrier) {
      this.platingCarrier = platingCarrier;
      return this;
    }
    @Override
    public FareData.Direction.Builder setSearchDirectionIndex(int searchDirectionIndex) {
      this.searchDirectionIndex = searchDirectionIndex;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public FareData.Direction build() {
      // For example, after only setVariants(list) and setIsUpsellSupported(false), set$0 is 1, so
      // build throws with "Missing required properties: searchDirectionIndex". If variants were
      // also unset, the message would be "Missing required properties: variants
      // searchDirectionIndex".
      if (set$0 != 3
          || this.variants == null) {
        StringBuilder missing = new StringBuilder();
        if (this.variants == null) {
          missing.append(" variants");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" isUpsellSupported");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" searchDirectionIndex");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with variants non-null and both bits set; the optional fields go in as given,
      // null or not.
      return new AutoValue_FareData_Direction(
          this.variants,
          this.commonAdditionalInformationForAllLegs,
          this.allKnownAdditionalInformationFromVariants,
          this.isUpsellSupported,
          this.platingCarrier,
          this.searchDirectionIndex);
    }
  }

}
