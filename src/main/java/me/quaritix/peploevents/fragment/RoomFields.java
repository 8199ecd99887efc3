/*
 * Holds a Room's roomFields selection, five string values, and moves it between Apollo's reader
 * and writer. Mapper.map and marshaller() both walk $responseFields by index in the same order, so
 * each position stands for the same field on the way in and on the way out. equals, hashCode and
 * toString cover all five fields, and the last two cache their result after the first call.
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
 * Immutable room selection. name and color are required, because the views parse the color and
 * take the first letter of the name; picture may be null.
 */
public class RoomFields implements GraphqlFragment  {
  public static final String FRAGMENT_DEFINITION = "fragment roomFields on Room {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  color\n" +
      "  picture\n" +
      "}";

  /**
   * Only picture is marked optional. id is declared with CustomType.ID, so it travels through the
   * custom-type read and write calls, which need the cast to CustomTypeField at index 1.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
    ResponseField.forString("color", "color", null, false, Collections.emptyList()),
    ResponseField.forString("picture", "picture", null, true, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Room"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nonnull final String name;

  @Nonnull final String color;

  @Nullable final String picture;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Every argument but picture is null-checked, matching the optional flags in $responseFields.
   */
  public RoomFields(@Nonnull String __typename, @Nonnull String id, @Nonnull String name,
      @Nonnull String color, @Nullable String picture) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.color = Utils.checkNotNull(color, "color == null");
    this.picture = picture;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nonnull
  public String name() {
    return this.name;
  }

  @Nonnull
  public String color() {
    return this.color;
  }

  @Nullable
  public String picture() {
    return this.picture;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RoomFields.this.__typename);
        // The cast holds only while index 1 is built with forCustomType, and moving id elsewhere
        // in the array would make it fail at run time with ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], RoomFields.this.id);
        writer.writeString($responseFields[2], RoomFields.this.name);
        writer.writeString($responseFields[3], RoomFields.this.color);
        writer.writeString($responseFields[4], RoomFields.this.picture);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RoomFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "color=" + color + ", "
        + "picture=" + picture
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomFields) {
      RoomFields that = (RoomFields) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.color.equals(that.color)
       && (this.picture == null ? that.picture == null : this.picture.equals(that.picture));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-XOR rounds in field order, with a null picture contributing 0 to the last XOR.
    // equals still tells a null picture apart from a non-null one.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= color.hashCode();
      h *= 1000003;
      h ^= (picture == null) ? 0 : picture.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RoomFields> {
    @Override
    public RoomFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The generic result is assigned to String, so whatever the reader produces for
      // CustomType.ID has to be a String here.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String color = reader.readString($responseFields[3]);
      final String picture = reader.readString($responseFields[4]);
      // A null __typename, id, name or color from the reader is rejected by the constructor.
      return new RoomFields(__typename, id, name, color, picture);
    }
  }
}
