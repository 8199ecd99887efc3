/*
 * Builds the EventById GraphQL query for one event ID and turns its response into immutable Java
 * objects. The caller supplies the ID through the constructor or Builder, and it is held in
 * Variables and written out as an ID-typed variable. The Apollo runtime sends QUERY_DOCUMENT, then
 * reads the reply through Data.Mapper, which hands the event object to Event.Mapper and then
 * Fragments.Mapper, ending in EventFields.Mapper. Data, Event and Fragments reject null parts in
 * their constructors, compare by their fields, and cache toString and hashCode after the first
 * call. Their marshallers walk the same tree to write the objects back through a ResponseWriter.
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
import java.util.Map;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.fragment.AgendaFields;
import me.quaritix.peploevents.fragment.AgendaSessionFields;
import me.quaritix.peploevents.fragment.EventFields;
import me.quaritix.peploevents.fragment.InfographicFields;
import me.quaritix.peploevents.fragment.InfographicLaneFields;
import me.quaritix.peploevents.fragment.InfographicLineFields;
import me.quaritix.peploevents.fragment.PlanningFields;
import me.quaritix.peploevents.fragment.RoomFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * The event with its infographic and full planning, for the planning tabs.
 */
public final class EventByIdQuery implements Query<EventByIdQuery.Data, EventByIdQuery.Data, EventByIdQuery.Variables> {
  /**
   * Selects __typename next to the eventFields spread, because the fragment mapper needs the
   * concrete type name to decide whether the fragment applies.
   */
  public static final String OPERATION_DEFINITION = "query EventById($eventId: ID!) {\n"
      + "  event(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    ...eventFields\n"
      + "  }\n"
      + "}";

  /**
   * GraphQL requires every spread fragment to be defined in the same document, so a fragment added
   * to eventFields or to the fragments it uses must also be appended here; the pieces are joined
   * with newlines.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + EventFields.FRAGMENT_DEFINITION + "\n"
      + InfographicFields.FRAGMENT_DEFINITION + "\n"
      + InfographicLaneFields.FRAGMENT_DEFINITION + "\n"
      + InfographicLineFields.FRAGMENT_DEFINITION + "\n"
      + PlanningFields.FRAGMENT_DEFINITION + "\n"
      + AgendaFields.FRAGMENT_DEFINITION + "\n"
      + AgendaSessionFields.FRAGMENT_DEFINITION + "\n"
      + RoomFields.FRAGMENT_DEFINITION;

  /**
   * Shared by every instance, since the name does not depend on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EventById";
    }
  };

  /**
   * Created once in the constructor and returned as-is by variables(), so a query object always
   * carries the same event ID.
   */
  private final EventByIdQuery.Variables variables;

  /**
   * Fails at construction on a null ID rather than when the request is written.
   */
  public EventByIdQuery(@Nonnull String eventId) {
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new EventByIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    // A fixed identifier string the Apollo runtime uses for this operation; it is returned
    // unchanged for every event ID.
    return "0abf8c905339b25142a94d6c1f8670e3d84d31dc070170c944aa706d51e5549c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The query's data type and its wrapped type are both Data, so no conversion is needed.
   */
  @Override
  public EventByIdQuery.Data wrapData(EventByIdQuery.Data data) {
    return data;
  }

  @Override
  public EventByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<EventByIdQuery.Data> responseFieldMapper() {
    // A new mapper per call; each one holds its own chain of nested mappers.
    return new EventByIdQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ID stays null until eventId(...) is called, and build() then fails with "eventId == null",
   * so the setter must be called before build().
   */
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
     * Repeats the null check so a missing ID is reported from the builder instead of from the
     * constructor.
     */
    public EventByIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new EventByIdQuery(eventId);
    }
  }

  /**
   * Holds the single eventId variable in two forms: a map for lookups by name and a marshaller for
   * writing the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is left out of Java serialization; insertion order is kept by the
     * LinkedHashMap.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String eventId;

    Variables(@Nonnull String eventId) {
      this.eventId = eventId;
      // The map key must match the $eventId variable name in OPERATION_DEFINITION and the
      // variableName in Data's argument map.
      this.valueMap.put("eventId", eventId);
    }

    @Nonnull
    public String eventId() {
      return eventId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the one entry cannot be changed or removed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the ID with the ID custom type, so any registered adapter for that type decides
          // how the string is encoded.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  /**
   * Root of the response; its only field is the non-null event.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares event as a non-optional object field whose eventId argument is bound to the
     * variable of that name, so the value comes from variables() when the field is resolved.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("event", "event", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final Event event;

    /**
     * Built lazily; the field is final, so the cached string stays valid.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * hashCode writes $hashCode before this flag, and both are volatile, so a thread that sees the
     * flag also sees the stored value; two threads may both compute it, each writing the same
     * result.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull Event event) {
      this.event = Utils.checkNotNull(event, "event == null");
    }

    @Nonnull
    public Event event() {
      return this.event;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], event != null ? event.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "event=" + event
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EventByIdQuery.Data) {
        EventByIdQuery.Data that = (EventByIdQuery.Data) o;
        return this.event.equals(that.event);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field the result is 1000003 XOR event.hashCode(); for example an event hash of
        // 0 gives 1000003.
        h *= 1000003;
        h ^= event.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one Event.Mapper for every map call made on this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<EventByIdQuery.Data> {
      final Event.Mapper eventFieldMapper = new Event.Mapper();

      @Override
      public EventByIdQuery.Data map(ResponseReader reader) {
        // readObject hands a nested reader positioned on the event object to the callback, which
        // delegates to Event.Mapper.
        final Event event = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Event>() {
          @Override
          public Event read(ResponseReader reader) {
            return eventFieldMapper.map(reader);
          }
        });
        return new EventByIdQuery.Data(event);
      }
    }
  }

  /**
   * The event as returned by this query: its type name plus the fragment data parsed from the same
   * object.
   */
  public static class Event {
    /**
     * The second entry is not a real field; it tells the reader to apply the fragment only when
     * __typename is one of the listed types, here "Event".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Event"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Event(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Event.this.__typename);
          // The fragment writes its own fields into the same writer, so they appear flat beside
          // __typename, as in the response.
          Event.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Event{"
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
      if (o instanceof Event) {
        Event that = (Event) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplying by 1000003 between fields makes the order matter; the int arithmetic wraps
        // on overflow, so h is ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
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

    public static final class Mapper implements ResponseFieldMapper<Event> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Event map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader passes the __typename of the object as conditionalType, so the fragment
        // mapper can check it against the fragment's possible types.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Event(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data read from the event object; only eventFields is used here.
     */
    public static class Fragments {
      @Nonnull
      final EventFields eventFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull EventFields eventFields) {
        this.eventFields = Utils.checkNotNull(eventFields, "eventFields == null");
      }

      @Nonnull
      public EventFields eventFields() {
        return this.eventFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final EventFields $eventFields = eventFields;
            if ($eventFields != null) {
              $eventFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "eventFields=" + eventFields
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
          return this.eventFields.equals(that.eventFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= eventFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Chooses which fragments to parse from the concrete type name supplied by Event.Mapper.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final EventFields.Mapper eventFieldsFieldMapper = new EventFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          EventFields eventFields = null;
          // If the type name is not in EventFields.POSSIBLE_TYPES, eventFields stays null and the
          // check below throws with "eventFields == null", so an event of another type fails to
          // parse instead of yielding empty data.
          if (EventFields.POSSIBLE_TYPES.contains(conditionalType)) {
            eventFields = eventFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(eventFields, "eventFields == null"));
        }
      }
    }
  }
}
