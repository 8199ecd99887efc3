/*
 * Holds one infographic lane entry as an immutable value: a required timestamp, an optional
 * display label and the GraphQL type name. The nested Mapper builds an instance from a response by
 * reading $responseFields by index. marshaller() writes the same fields back in the same index
 * order, so both depend on the array keeping its positions. The constructor rejects a missing type
 * name or time, while displayTime may be null. toString and hashCode are computed on first use and
 * then cached, which stays correct because every field is final.
 */
package me.quaritix.peploevents.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable view of one InfographicLane selection. time is required, because the line drawer
 * measures the infographic from the first and last lane times.
 */
public class InfographicLaneFields implements GraphqlFragment  {
  /**
   * The selection here must name the same fields as $responseFields, because the Mapper reads
   * exactly those response names.
   */
  public static final String FRAGMENT_DEFINITION = "fragment infographicLaneFields on InfographicLane {\n" +
      "  __typename\n" +
      "  time\n" +
      "  displayTime\n" +
      "}";

  /**
   * Index 1 must stay a custom-type field, because the marshaller and Mapper cast it.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("time", "time", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forString("displayTime", "displayTime", null, true, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to; a parent mapper can test a conditional type name against
   * this list before mapping.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("InfographicLane"));

  @Nonnull final String __typename;

  @Nonnull final Date time;

  @Nullable final String displayTime;

  /**
   * Null until the first toString call, after which the cached string is returned unchanged.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public InfographicLaneFields(@Nonnull String __typename, @Nonnull Date time,
      @Nullable String displayTime) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // A null time fails here with "time == null", so a response whose time reads as null ends
    // mapping with an exception instead of producing a lane.
    this.time = Utils.checkNotNull(time, "time == null");
    this.displayTime = displayTime;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public Date time() {
    return this.time;
  }

  @Nullable
  public String displayTime() {
    return this.displayTime;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], InfographicLaneFields.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], InfographicLaneFields.this.time);
        writer.writeString($responseFields[2], InfographicLaneFields.this.displayTime);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InfographicLaneFields{"
        + "__typename=" + __typename + ", "
        + "time=" + time + ", "
        + "displayTime=" + displayTime
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicLaneFields) {
      InfographicLaneFields that = (InfographicLaneFields) o;
      // displayTime is compared null-safely: two nulls match, but null and any string do not.
      // Date.equals compares the millisecond instant, so two Date objects for the same moment
      // match.
      return this.__typename.equals(that.__typename)
       && this.time.equals(that.time)
       && (this.displayTime == null ? that.displayTime == null : this.displayTime.equals(that.displayTime));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // $hashCode is stored before the volatile flag is set, so a thread that reads the flag as true
    // also sees the stored value. Two threads may both compute it on first use, and they get the
    // same number.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field hash is folded in by multiplying by 1000003 and then xor-ing, so the order of
      // fields matters. int overflow wraps silently, and a null displayTime contributes 0.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= time.hashCode();
      h *= 1000003;
      h ^= (displayTime == null) ? 0 : displayTime.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<InfographicLaneFields> {
    @Override
    public InfographicLaneFields map(ResponseReader reader) {
      // Reads follow the index order of $responseFields, and the constructor then rejects a null
      // type name or time.
      final String __typename = reader.readString($responseFields[0]);
      final Date time = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String displayTime = reader.readString($responseFields[2]);
      return new InfographicLaneFields(__typename, time, displayTime);
    }
  }
}
