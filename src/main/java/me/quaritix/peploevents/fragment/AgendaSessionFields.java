/*
 * Holds one session as listed inside an agenda and converts it between a GraphQL response and Java
 * objects. Mapper reads eleven fields in $responseFields order, and marshaller() writes them back
 * in the same order. id and the two times are custom scalars, handled through readCustomType and
 * writeCustom with CustomType.ID and CustomType.DATETIME. The nested room is parsed through
 * Room.Mapper, Room.Fragments.Mapper and RoomFields.Mapper. Nullable values stay null in both
 * directions, so a missing room or tags list is written as null rather than as an empty value.
 * toString and hashCode are computed once per instance and cached in volatile fields.
 */
package me.quaritix.peploevents.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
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
 * Immutable session selection as listed in an agenda. my is a nullable Boolean and room may be
 * absent; a present room carries the roomFields fragment.
 */
public class AgendaSessionFields implements GraphqlFragment  {
  /**
   * The nested selection spreads roomFields, so this text is only complete together with
   * RoomFields.FRAGMENT_DEFINITION.
   */
  public static final String FRAGMENT_DEFINITION = "fragment agendaSessionFields on Session {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  startAt\n" +
      "  displayStartAt\n" +
      "  displayDuration\n" +
      "  startTime\n" +
      "  endTime\n" +
      "  room {\n" +
      "    __typename\n" +
      "    ...roomFields\n" +
      "  }\n" +
      "  tags\n" +
      "  my\n" +
      "}";

  /**
   * Indices 0 to 10 are shared by map and marshal. Only __typename and id are marked non-nullable;
   * every other field may come back null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("startAt", "startAt", null, true, Collections.emptyList()),
    ResponseField.forString("displayStartAt", "displayStartAt", null, true, Collections.emptyList()),
    ResponseField.forString("displayDuration", "displayDuration", null, true, Collections.emptyList()),
    ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forObject("room", "room", null, true, Collections.emptyList()),
    ResponseField.forScalarList("tags", "tags", null, true, Collections.emptyList()),
    ResponseField.forBoolean("my", "my", null, true, Collections.emptyList())
  };

  /**
   * Read by AgendaFields.Session.Fragments.Mapper to decide whether a session's typename can be
   * parsed as this fragment.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Session"));

  @Nonnull final String __typename;

  /**
   * Holds the ID custom scalar as a String.
   */
  @Nonnull final String id;

  @Nullable final String title;

  @Nullable final String startAt;

  @Nullable final String displayStartAt;

  @Nullable final String displayDuration;

  /**
   * Filled from the DATETIME custom scalar as a Date. endTime is handled the same way.
   */
  @Nullable final Date startTime;

  @Nullable final Date endTime;

  @Nullable final Room room;

  /**
   * null means the list was absent, which is kept distinct from an empty list.
   */
  @Nullable final List<String> tags;

  /**
   * Three states: TRUE, FALSE, or null when the server sent no value.
   */
  @Nullable final Boolean my;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public AgendaSessionFields(@Nonnull String __typename, @Nonnull String id, @Nullable String title,
      @Nullable String startAt, @Nullable String displayStartAt, @Nullable String displayDuration,
      @Nullable Date startTime, @Nullable Date endTime, @Nullable Room room,
      @Nullable List<String> tags, @Nullable Boolean my) {
    // Only __typename and id are checked. Every other argument, including room and tags, is stored
    // as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.startAt = startAt;
    this.displayStartAt = displayStartAt;
    this.displayDuration = displayDuration;
    this.startTime = startTime;
    this.endTime = endTime;
    this.room = room;
    this.tags = tags;
    this.my = my;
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
  public String title() {
    return this.title;
  }

  @Nullable
  public String startAt() {
    return this.startAt;
  }

  @Nullable
  public String displayStartAt() {
    return this.displayStartAt;
  }

  @Nullable
  public String displayDuration() {
    return this.displayDuration;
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
  public Room room() {
    return this.room;
  }

  @Nullable
  public List<String> tags() {
    return this.tags;
  }

  @Nullable
  public Boolean my() {
    return this.my;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AgendaSessionFields.this.__typename);
        // The cast holds because forCustomType builds a CustomTypeField. writeCustom then converts
        // the value according to that field's custom type, and the same applies to the two time
        // fields below.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AgendaSessionFields.this.id);
        writer.writeString($responseFields[2], AgendaSessionFields.this.title);
        writer.writeString($responseFields[3], AgendaSessionFields.this.startAt);
        writer.writeString($responseFields[4], AgendaSessionFields.this.displayStartAt);
        writer.writeString($responseFields[5], AgendaSessionFields.this.displayDuration);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], AgendaSessionFields.this.startTime);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], AgendaSessionFields.this.endTime);
        // A null room writes the key with a null value. Otherwise the room writes its typename and
        // its fragment keys inside a nested object.
        writer.writeObject($responseFields[8], AgendaSessionFields.this.room != null ? AgendaSessionFields.this.room.marshaller() : null);
        // Passing a null ListWriter writes tags as null, which keeps a missing list apart from an
        // empty one.
        writer.writeList($responseFields[9], AgendaSessionFields.this.tags != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : AgendaSessionFields.this.tags) {
              listItemWriter.writeString($item);
            }
          }
        } : null);
        // writeBoolean receives the boxed value, so null is written as null and not as false.
        writer.writeBoolean($responseFields[10], AgendaSessionFields.this.my);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AgendaSessionFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "startAt=" + startAt + ", "
        + "displayStartAt=" + displayStartAt + ", "
        + "displayDuration=" + displayDuration + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "room=" + room + ", "
        + "tags=" + tags + ", "
        + "my=" + my
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgendaSessionFields) {
      AgendaSessionFields that = (AgendaSessionFields) o;
      // Every nullable field uses the same null-safe pattern. startTime and endTime compare with
      // Date.equals, which treats two Dates as equal when their millisecond values match.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.startAt == null ? that.startAt == null : this.startAt.equals(that.startAt))
       && (this.displayStartAt == null ? that.displayStartAt == null : this.displayStartAt.equals(that.displayStartAt))
       && (this.displayDuration == null ? that.displayDuration == null : this.displayDuration.equals(that.displayDuration))
       && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
       && (this.endTime == null ? that.endTime == null : this.endTime.equals(that.endTime))
       && (this.room == null ? that.room == null : this.room.equals(that.room))
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags))
       && (this.my == null ? that.my == null : this.my.equals(that.my));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other fragments: eleven rounds of multiplying by 1000003 and then
    // XOR-ing a field hash. With title null, for example, the third round XORs in 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (startAt == null) ? 0 : startAt.hashCode();
      h *= 1000003;
      h ^= (displayStartAt == null) ? 0 : displayStartAt.hashCode();
      h *= 1000003;
      h ^= (displayDuration == null) ? 0 : displayDuration.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (endTime == null) ? 0 : endTime.hashCode();
      h *= 1000003;
      h ^= (room == null) ? 0 : room.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      h *= 1000003;
      h ^= (my == null) ? 0 : my.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AgendaSessionFields> {
    /**
     * Created once per mapper and reused for every room this mapper reads.
     */
    final Room.Mapper roomFieldMapper = new Room.Mapper();

    @Override
    public AgendaSessionFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readCustomType returns a generic value whose type is inferred from the assignment. id is
      // taken as a String here and the times below as Date, so a scalar mapping that yields
      // another class fails with ClassCastException at that assignment.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String startAt = reader.readString($responseFields[3]);
      final String displayStartAt = reader.readString($responseFields[4]);
      final String displayDuration = reader.readString($responseFields[5]);
      final Date startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final Date endTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
      // room is nullable, so whatever readObject returns here, null included, goes to the
      // constructor without a check.
      final Room room = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Room>() {
        @Override
        public Room read(ResponseReader reader) {
          return roomFieldMapper.map(reader);
        }
      });
      // Each item is read as a plain string, and the resulting list keeps response order.
      final List<String> tags = reader.readList($responseFields[9], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader reader) {
          return reader.readString();
        }
      });
      final Boolean my = reader.readBoolean($responseFields[10]);
      return new AgendaSessionFields(__typename, id, title, startAt, displayStartAt, displayDuration, startTime, endTime, room, tags, my);
    }
  }

  /**
   * Wraps the room object as its typename plus the roomFields fragment. It is parsed the same way
   * Session is parsed in AgendaFields.
   */
  public static class Room {
    /**
     * Index 1 pairs the __typename key with the type condition Room, so map can call
     * readConditional on it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Room"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Room(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Room.this.__typename);
          // The fragment's keys go into this writer right after __typename, forming one flat room
          // object.
          Room.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Room{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Room) {
        Room that = (Room) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Room> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Room map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // conditionalType carries the room's typename, and the callback reads the fragment from
        // the same reader.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Room(__typename, fragments);
      }
    }

    /**
     * Holds the roomFields fragment, which every Room requires.
     */
    public static class Fragments {
      @Nonnull final RoomFields roomFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull RoomFields roomFields) {
        this.roomFields = Utils.checkNotNull(roomFields, "roomFields == null");
      }

      @Nonnull
      public RoomFields roomFields() {
        return this.roomFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all writing to the RoomFields marshaller and adds no keys of its own.
            final RoomFields $roomFields = roomFields;
            if ($roomFields != null) {
              $roomFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "roomFields=" + roomFields
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.roomFields.equals(that.roomFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The result is 1000003 ^ roomFields.hashCode(); for example, an inner hash of 0 gives
        // 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= roomFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final RoomFields.Mapper roomFieldsFieldMapper = new RoomFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          RoomFields roomFields = null;
          // RoomFields.POSSIBLE_TYPES decides whether this typename carries the fragment. If it
          // does not, roomFields stays null and checkNotNull throws with "roomFields == null", so
          // the Room cannot be built.
          if (RoomFields.POSSIBLE_TYPES.contains(conditionalType)) {
            roomFields = roomFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(roomFields, "roomFields == null"));
        }
      }
    }
  }
}
