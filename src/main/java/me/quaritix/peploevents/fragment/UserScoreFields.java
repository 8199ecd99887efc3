/*
 * Holds one user's entry from the userScoreFields GraphQL fragment and converts it between Apollo
 * responses and Java objects. Mapper reads the six entries of $responseFields by index and calls
 * the constructor; the marshaller writes them back in the same order with the matching typed
 * writer, so position and me go out as int and boolean. equals, hashCode and toString cover all
 * six fields, the last two cached after the first call.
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
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable score of one user in the ranking. score may be null, so it stays a boxed Double;
 * position and me are required and held as primitives.
 */
public class UserScoreFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment userScoreFields on UserScore {\n" +
      "  __typename\n" +
      "  id\n" +
      "  displayName\n" +
      "  score\n" +
      "  position\n" +
      "  me\n" +
      "}";

  /**
   * Read and write order shared by the marshaller and Mapper, which address entries by index 0 to
   * 5; only displayName and score are marked nullable.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
    ResponseField.forDouble("score", "score", null, true, Collections.emptyList()),
    ResponseField.forInt("position", "position", null, false, Collections.emptyList()),
    ResponseField.forBoolean("me", "me", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("UserScore"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String displayName;

  @Nullable final Double score;

  final int position;

  final boolean me;

  /**
   * Cached toString and hashCode. The flag is separate because 0 is a legal hash, and the hash is
   * stored before the flag is set, so any thread that sees the flag also sees the value.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public UserScoreFields(@Nonnull String __typename, @Nonnull String id,
      @Nullable String displayName, @Nullable Double score, int position, boolean me) {
    // Only __typename and id are null-checked; displayName and score keep null as given, and the
    // primitives cannot hold null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.displayName = displayName;
    this.score = score;
    this.position = position;
    this.me = me;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String displayName() {
    return this.displayName;
  }

  @Nullable
  public Double score() {
    return this.score;
  }

  public int position() {
    return this.position;
  }

  public boolean me() {
    return this.me;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], UserScoreFields.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], UserScoreFields.this.id);
        writer.writeString($responseFields[2], UserScoreFields.this.displayName);
        // score stays boxed, so a null score is handed to writeDouble as null.
        writer.writeDouble($responseFields[3], UserScoreFields.this.score);
        writer.writeInt($responseFields[4], UserScoreFields.this.position);
        writer.writeBoolean($responseFields[5], UserScoreFields.this.me);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "UserScoreFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "displayName=" + displayName + ", "
        + "score=" + score + ", "
        + "position=" + position + ", "
        + "me=" + me
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserScoreFields) {
      UserScoreFields that = (UserScoreFields) o;
      // Nullable fields count as equal when both are null. score uses Double.equals, which treats
      // two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
       && (this.score == null ? that.score == null : this.score.equals(that.score))
       && this.position == that.position
       && this.me == that.me;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // position is XORed in as its plain int value, and me through Boolean.hashCode, which is 1231
    // for true and 1237 for false; so for the current user the last step is h = (h * 1000003) ^
    // 1231.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (displayName == null) ? 0 : displayName.hashCode();
      h *= 1000003;
      h ^= (score == null) ? 0 : score.hashCode();
      h *= 1000003;
      h ^= position;
      h *= 1000003;
      h ^= Boolean.valueOf(me).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<UserScoreFields> {
    @Override
    public UserScoreFields map(ResponseReader reader) {
      // Reads in the same index order the marshaller writes; position and me are stored in
      // primitives, matching their non-nullable entries.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String displayName = reader.readString($responseFields[2]);
      final Double score = reader.readDouble($responseFields[3]);
      final int position = reader.readInt($responseFields[4]);
      final boolean me = reader.readBoolean($responseFields[5]);
      return new UserScoreFields(__typename, id, displayName, score, position, me);
    }
  }
}
