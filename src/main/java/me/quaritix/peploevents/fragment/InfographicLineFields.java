/*
 * Holds one InfographicLine result from a GraphQL response: a required type name, optional start
 * and end times, a title, a type and a list of color strings. The nested Mapper reads the values
 * from a ResponseReader into a new immutable instance, and marshaller() writes the same values
 * back through a ResponseWriter. Both walk the shared $responseFields table by index, so the
 * table's order, not the field names, decides which value pairs with which descriptor. toString
 * and hashCode cache their results in volatile fields after the first call.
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

public class InfographicLineFields implements GraphqlFragment  {
  /**
   * The selection set here and the $responseFields entries list the same six fields. A field added
   * to one must also be added to the other, and to the constructor, the marshaller and the Mapper.
   */
  public static final String FRAGMENT_DEFINITION = "fragment infographicLineFields on InfographicLine {\n" +
      "  __typename\n" +
      "  startTime\n" +
      "  endTime\n" +
      "  title\n" +
      "  type\n" +
      "  color\n" +
      "}";

  /**
   * marshaller() and Mapper.map use these positions directly: 0 is __typename, 1 and 2 are the
   * DATETIME times, 3 is title, 4 is type and 5 is color. The false nullability flag on __typename
   * matches the constructor's null check, and every other entry is marked nullable.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.emptyList()),
    ResponseField.forScalarList("color", "color", null, true, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to. NotificationFields.Link.Fragments.Mapper tests a
   * response's type name against the same kind of list in LinkFields before it maps that fragment.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("InfographicLine"));

  @Nonnull final String __typename;

  @Nullable final Date startTime;

  @Nullable final Date endTime;

  @Nullable final String title;

  @Nullable final String type;

  @Nullable final List<String> color;

  /**
   * Cached toString result, null until the first call builds it from the field values.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * The hash is stored before this volatile flag is set, so a thread that reads true here also
   * sees the stored hash.
   */
  private volatile boolean $hashCodeMemoized;

  public InfographicLineFields(@Nonnull String __typename, @Nullable Date startTime,
      @Nullable Date endTime, @Nullable String title, @Nullable String type,
      @Nullable List<String> color) {
    // Only __typename is null-checked. equals and hashCode call its methods without guarding
    // against null, so it must be present.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.type = type;
    this.color = color;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public Date startTime() {
    return this.startTime;
  }

  @Nullable
  public Date endTime() {
    return this.endTime;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String type() {
    return this.type;
  }

  @Nullable
  public List<String> color() {
    return this.color;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], InfographicLineFields.this.__typename);
        // The Dates are written through the descriptors' DATETIME custom type, mirroring
        // readCustomType in the Mapper.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], InfographicLineFields.this.startTime);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], InfographicLineFields.this.endTime);
        writer.writeString($responseFields[3], InfographicLineFields.this.title);
        writer.writeString($responseFields[4], InfographicLineFields.this.type);
        // A null color list passes a null ListWriter, which writes null for the field. Otherwise
        // each string is written in list order.
        writer.writeList($responseFields[5], InfographicLineFields.this.color != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : InfographicLineFields.this.color) {
              listItemWriter.writeString($item);
            }
          }
        } : null);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string, but they build it from the same final
    // fields, so whichever write lands last leaves the same text.
    if ($toString == null) {
      $toString = "InfographicLineFields{"
        + "__typename=" + __typename + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "color=" + color
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicLineFields) {
      InfographicLineFields that = (InfographicLineFields) o;
      // Each nullable field compares equal when both values are null or when equals holds. Dates
      // compare by their millisecond value, and lists compare element by element in order.
      return this.__typename.equals(that.__typename)
       && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
       && (this.endTime == null ? that.endTime == null : this.endTime.equals(that.endTime))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.color == null ? that.color == null : this.color.equals(that.color));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counting as 0. Example: if __typename hashes to 5, the first round gives 1 × 1000003
      // = 1000003, and 1000003 ^ 5 = 1000006. Later products overflow int and wrap around.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (endTime == null) ? 0 : endTime.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (color == null) ? 0 : color.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<InfographicLineFields> {
    @Override
    public InfographicLineFields map(ResponseReader reader) {
      // Reads the fields in the same index order the marshaller writes them. readCustomType yields
      // a Date for the two DATETIME entries.
      final String __typename = reader.readString($responseFields[0]);
      final Date startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Date endTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String type = reader.readString($responseFields[4]);
      // The anonymous ListReader reads each element of the color list as a string.
      final List<String> color = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader reader) {
          return reader.readString();
        }
      });
      // A null __typename read from the response is rejected here by the constructor.
      return new InfographicLineFields(__typename, startTime, endTime, title, type, color);
    }
  }
}
