/*
 * Describes the BadgesByEventId GraphQL query: one event ID in, a list of badges out, each with a
 * type name, an ID and an optional name and picture. The constructor and Builder.build reject a
 * null eventId, and Variables sends it as the ID custom scalar. Data.Mapper walks the badges list
 * and hands each element to Badge.Mapper, which reads the four fields by their positions in
 * Badge.$responseFields; Badge.marshaller writes them back by the same positions. Data and Badge
 * cache toString and hashCode after first use.
 */
package me.quaritix.peploevents;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * The event's badges. Badge selects plain fields, so it has no Fragments.
 */
public final class BadgesByEventIdQuery implements Query<BadgesByEventIdQuery.Data, BadgesByEventIdQuery.Data, BadgesByEventIdQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query BadgesByEventId($eventId: ID!) {\n"
      + "  badges(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    picture\n"
      + "  }\n"
      + "}";

  /**
   * Badge selects only plain fields and no fragment spread, so the text goes out with nothing
   * appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BadgesByEventId";
    }
  };

  private final BadgesByEventIdQuery.Variables variables;

  /**
   * Checked here as well as in Builder.build, so each path to a query rejects a null eventId.
   */
  public BadgesByEventIdQuery(@Nonnull String eventId) {
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new BadgesByEventIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    return "5d3d5764ea8ca7e19e1464d8ee82787bcc81293635aeb3c893a2b6f81f10e90c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BadgesByEventIdQuery.Data wrapData(BadgesByEventIdQuery.Data data) {
    return data;
  }

  @Override
  public BadgesByEventIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BadgesByEventIdQuery.Data> responseFieldMapper() {
    return new BadgesByEventIdQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull
    private String eventId;

    Builder() {
    }

    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    /**
     * The setter accepts null, so a missing eventId surfaces only when build is called.
     */
    public BadgesByEventIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new BadgesByEventIdQuery(eventId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String eventId;

    Variables(@Nonnull String eventId) {
      this.eventId = eventId;
      this.valueMap.put("eventId", eventId);
    }

    @Nonnull
    public String eventId() {
      return eventId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom scalar to match $eventId: ID! in the text.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The false flag makes the badges list required, and the eventId argument is bound to the
     * $eventId variable rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("badges", "badges", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final List<Badge> badges;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull List<Badge> badges) {
      // A null list fails here; an empty list is kept and gives a Data with no badges.
      this.badges = Utils.checkNotNull(badges, "badges == null");
    }

    @Nonnull
    public List<Badge> badges() {
      return this.badges;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], badges != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (Badge $item : badges) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "badges=" + badges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BadgesByEventIdQuery.Data) {
        BadgesByEventIdQuery.Data that = (BadgesByEventIdQuery.Data) o;
        // List.equals is order-sensitive, so the same badges in another order make two Data
        // unequal and usually hash differently too.
        return this.badges.equals(that.badges);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Stored in $hashCode before the flag is set, so a thread that sees the flag true reads the
      // computed value, not 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= badges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BadgesByEventIdQuery.Data> {
      /**
       * One Badge.Mapper is reused for every element; it holds no state between calls.
       */
      final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

      @Override
      public BadgesByEventIdQuery.Data map(ResponseReader reader) {
        final List<Badge> badges = reader.readList($responseFields[0], new ResponseReader.ListReader<Badge>() {
          @Override
          public Badge read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Badge>() {
              @Override
              public Badge read(ResponseReader reader) {
                return badgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new BadgesByEventIdQuery.Data(badges);
      }
    }
  }

  public static class Badge {
    /**
     * Positions matter: marshaller and Mapper address the fields by index 0 to 3, and index 1 is
     * cast to CustomTypeField, so reordering or inserting entries breaks both. The true flag lets
     * name and picture be null; __typename and id are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("picture", "picture", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String picture;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Badge(@Nonnull String __typename, @Nonnull String id, @Nullable String name,
        @Nullable String picture) {
      // __typename and id must be present, while name and picture pass through unchecked, so null
      // is a valid value for them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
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

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String picture() {
      return this.picture;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Badge.this.__typename);
          // The cast holds because entry 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Badge.this.id);
          writer.writeString($responseFields[2], Badge.this.name);
          writer.writeString($responseFields[3], Badge.this.picture);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Badge{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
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
      if (o instanceof Badge) {
        Badge that = (Badge) o;
        // name and picture are compared null-safely, so two badges that both lack a name still
        // count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.picture == null ? that.picture == null : this.picture.equals(that.picture));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each of the four fields runs multiply-then-XOR in array order; a null name or picture
        // XORs 0, so its step only multiplies h by 1000003, with int overflow wrapping as it goes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (picture == null) ? 0 : picture.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Badge> {
      @Override
      public Badge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as the ID custom scalar into a String, through the same entry the marshaller writes
        // with.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String picture = reader.readString($responseFields[3]);
        // A null __typename or id fails the Badge constructor's check, which ends the mapping of
        // the whole list.
        return new Badge(__typename, id, name, picture);
      }
    }
  }
}
