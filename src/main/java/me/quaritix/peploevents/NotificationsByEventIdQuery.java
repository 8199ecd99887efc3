/*
 * Defines a GraphQL query that fetches the notifications of one event and turns the server's reply
 * into immutable Java objects. A caller creates the query from an event id, either directly or
 * through Builder. The client then takes the id from variables() and the text from
 * queryDocument(), and parses the reply with the mapper from responseFieldMapper(). Parsing goes
 * top-down: Data.Mapper reads the notifications list, Notification.Mapper reads each item's
 * __typename, and Fragments.Mapper passes the rest of the item to NotificationFields. The
 * marshallers walk the same tree to write the objects back out, and Data, Notification and
 * Fragments each cache their toString and hashCode after the first call.
 */
package me.quaritix.peploevents;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.fragment.LinkFields;
import me.quaritix.peploevents.fragment.NotificationFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * The event's notifications.
 */
public final class NotificationsByEventIdQuery implements Query<NotificationsByEventIdQuery.Data, NotificationsByEventIdQuery.Data, NotificationsByEventIdQuery.Variables> {
  /**
   * Declares $eventId as a non-null ID and passes it as the argument of the notifications field.
   * Apart from __typename, every field of an item comes from the notificationFields spread.
   */
  public static final String OPERATION_DEFINITION = "query NotificationsByEventId($eventId: ID!) {\n"
      + "  notifications(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    ...notificationFields\n"
      + "  }\n"
      + "}";

  /**
   * The text sent for the operation is the definition above, a newline, the notificationFields
   * fragment, a newline, then the linkFields fragment. The operation text alone only names its
   * fragment, so the definitions have to travel with it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + NotificationFields.FRAGMENT_DEFINITION + "\n"
      + LinkFields.FRAGMENT_DEFINITION;

  /**
   * One instance is shared by every query object; it returns the same name that follows "query" in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationsByEventId";
    }
  };

  /**
   * Set once in the constructor and handed out by variables(); it is the only state a query
   * instance carries.
   */
  private final NotificationsByEventIdQuery.Variables variables;

  public NotificationsByEventIdQuery(@Nonnull String eventId) {
    // Rejects a null id up front, so a Variables object never holds a null eventId.
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new NotificationsByEventIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation, identical for every instance whatever the
    // eventId.
    return "495e53343941ee1a8260aac6e26c6866379124c2aa200868fafd7be336738db9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NotificationsByEventIdQuery.Data wrapData(NotificationsByEventIdQuery.Data data) {
    // Data is both the raw and the wrapped result type here, so the parsed object is passed
    // through unchanged.
    return data;
  }

  @Override
  public NotificationsByEventIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationsByEventIdQuery.Data> responseFieldMapper() {
    // Builds a new mapper on each call, and that mapper creates its own nested Notification and
    // Fragments mappers.
    return new NotificationsByEventIdQuery.Data.Mapper();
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

    /**
     * Returns this builder so calls can be chained; calling it again replaces the earlier id.
     */
    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    /**
     * eventId stays null until eventId(...) is called, so a builder that was never given an id
     * fails here rather than when the query is sent.
     */
    public NotificationsByEventIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new NotificationsByEventIdQuery(eventId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Filled in the constructor with the single entry "eventId" and never changed afterwards.
     */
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
      // Callers get a read-only view, so the variable map cannot be altered through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id under the variable name used in OPERATION_DEFINITION. It is tagged with
          // the ID custom scalar type instead of being written as a plain string.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its response key and field name are both "notifications".
     * Its eventId argument is bound to the $eventId variable (kind "Variable") rather than to a
     * literal. The false marks the field as not optional, and it has no conditions. The mapper and
     * the marshaller both refer to it as $responseFields[0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("notifications", "notifications", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final List<Notification> notifications;

    /**
     * Holds the text cached by toString(); it stays null until the first call.
     */
    private volatile String $toString;

    /**
     * $hashCode is meaningful only once $hashCodeMemoized is true. hashCode() writes the value
     * before the flag, and both are volatile, so a thread that sees the flag set also sees the
     * value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull List<Notification> notifications) {
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
    }

    @Nonnull
    public List<Notification> notifications() {
      return this.notifications;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the notifications field. Each item is written as an object
          // through its own marshaller, and list order is kept.
          writer.writeList($responseFields[0], notifications != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (Notification $item : notifications) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built from the list as it stands at the first call and is reused after that,
      // so later changes to the list's contents do not show up in it.
      if ($toString == null) {
        $toString = "Data{"
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationsByEventIdQuery.Data) {
        NotificationsByEventIdQuery.Data that = (NotificationsByEventIdQuery.Data) o;
        // Two Data objects are equal when their lists are equal element by element, which relies
        // on Notification.equals.
        return this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an empty list has hashCode 1, so h goes 1 → 1 * 1000003 = 1000003 → 1000003 ^ 1 =
      // 1000002. That value is cached for later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationsByEventIdQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every list item.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public NotificationsByEventIdQuery.Data map(ResponseReader reader) {
        // Reads the notifications array. Each element is opened as an object, and that object's
        // reader goes to the shared Notification mapper, so items keep their array order.
        final List<Notification> notifications = reader.readList($responseFields[0], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's null check applies to whatever readList returned, so a null list never
        // reaches a Data object.
        return new NotificationsByEventIdQuery.Data(notifications);
      }
    }
  }

  public static class Notification {
    /**
     * [0] reads __typename as a plain string. [1] is a fragment pseudo-field, also keyed on
     * __typename, whose list names Notification as the type the spread applies to.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Notification"))
    };

    @Nonnull
    final String __typename;

    /**
     * Holds the notificationFields data, read from the same JSON object as __typename.
     */
    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Notification(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename is written first, then the fragment writes its own fields into the same
          // writer. The item therefore comes out as one flat object, matching the spread in the
          // query.
          writer.writeString($responseFields[0], Notification.this.__typename);
          Notification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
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
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash. Int
        // overflow wraps silently, and swapping the field order would change the result.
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

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Notification map(ResponseReader reader) {
        // The type name is read on its own here. readConditional then reads the __typename key
        // again through $responseFields[1] and passes its value to the callback as
        // conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // Passes the type name along so Fragments.Mapper can decide whether the
            // notificationFields fragment applies.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Notification(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final NotificationFields notificationFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull NotificationFields notificationFields) {
        this.notificationFields = Utils.checkNotNull(notificationFields, "notificationFields == null");
      }

      @Nonnull
      public NotificationFields notificationFields() {
        return this.notificationFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final NotificationFields $notificationFields = notificationFields;
            if ($notificationFields != null) {
              // NotificationFields writes its fields into the writer Notification already used for
              // __typename.
              $notificationFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "notificationFields=" + notificationFields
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
          // Equality is delegated entirely to NotificationFields.equals.
          return this.notificationFields.equals(that.notificationFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: if notificationFields.hashCode() were 0, h would be 1000003 ^ 0 = 1000003.
          h ^= notificationFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final NotificationFields.Mapper notificationFieldsFieldMapper = new NotificationFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Stays null unless conditionalType is in NotificationFields.POSSIBLE_TYPES. For any
          // other type name, the check below throws with "notificationFields == null" and the
          // exception leaves this mapper, so an item of an unexpected type does not produce a
          // Fragments.
          NotificationFields notificationFields = null;
          if (NotificationFields.POSSIBLE_TYPES.contains(conditionalType)) {
            notificationFields = notificationFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(notificationFields, "notificationFields == null"));
        }
      }
    }
  }
}
