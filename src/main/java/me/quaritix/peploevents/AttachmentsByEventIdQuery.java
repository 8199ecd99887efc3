/*
 * Describes the AttachmentsByEventId GraphQL query, which takes one event ID and returns a list of
 * attachments whose fields come from the AttachmentFields fragment. The eventId is checked for
 * null, held in Variables and sent as the ID custom scalar. On reply, Data.Mapper reads the list
 * item by item with Attachment.Mapper; that mapper reads __typename and then passes the type name
 * to Fragments.Mapper, which parses the fragment's fields only for a type that AttachmentFields
 * accepts. Marshalling runs the other way, from Data to each Attachment to its Fragments, all into
 * one ResponseWriter, and each value type caches toString and hashCode after first use.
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

import me.quaritix.peploevents.fragment.AttachmentFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * The event's attachments.
 */
public final class AttachmentsByEventIdQuery implements Query<AttachmentsByEventIdQuery.Data, AttachmentsByEventIdQuery.Data, AttachmentsByEventIdQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query AttachmentsByEventId($eventId: ID!) {\n"
      + "  attachments(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    ...attachmentFields\n"
      + "  }\n"
      + "}";

  /**
   * The text spreads ...attachmentFields, and GraphQL requires every spread fragment to be defined
   * in the same document, so the fragment's definition is appended after a newline.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + AttachmentFields.FRAGMENT_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AttachmentsByEventId";
    }
  };

  private final AttachmentsByEventIdQuery.Variables variables;

  /**
   * Checked here and again in Builder.build; only null is rejected, and no other check is made on
   * the ID.
   */
  public AttachmentsByEventIdQuery(@Nonnull String eventId) {
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new AttachmentsByEventIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    return "f0b419454ab8a8f6b70c230558eba48b56362ccf7546ef99ad413348abaaa9c4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AttachmentsByEventIdQuery.Data wrapData(AttachmentsByEventIdQuery.Data data) {
    return data;
  }

  @Override
  public AttachmentsByEventIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AttachmentsByEventIdQuery.Data> responseFieldMapper() {
    // Each call gets a new Data.Mapper and, through its fields, new Attachment and Fragments
    // mappers.
    return new AttachmentsByEventIdQuery.Data.Mapper();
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
     * The setter stores null without complaint, so build is where a missing eventId is caught.
     */
    public AttachmentsByEventIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new AttachmentsByEventIdQuery(eventId);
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
          // Written as the schema's ID custom scalar, matching $eventId: ID! in the text, rather
          // than as a plain string.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The first two arguments are the response key and the schema field name, both attachments
     * here; the false flag makes the list required, and eventId is bound to the $eventId variable,
     * not a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("attachments", "attachments", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final List<Attachment> attachments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull List<Attachment> attachments) {
      // A null list fails here; an empty list is kept and gives a Data with no attachments.
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
    }

    @Nonnull
    public List<Attachment> attachments() {
      return this.attachments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item writes its own object through its marshaller, so the output keeps the list's
          // order.
          writer.writeList($responseFields[0], attachments != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (Attachment $item : attachments) {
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
          + "attachments=" + attachments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AttachmentsByEventIdQuery.Data) {
        AttachmentsByEventIdQuery.Data that = (AttachmentsByEventIdQuery.Data) o;
        // List.equals compares element by element, so the same attachments in another order make
        // two Data unequal, and List.hashCode below is order-sensitive in the same way.
        return this.attachments.equals(that.attachments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and stored in $hashCode before the flag is raised, so a thread
      // that sees the flag reads the finished value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= attachments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AttachmentsByEventIdQuery.Data> {
      /**
       * One Attachment.Mapper serves every item; it holds only its fragments mapper and no
       * per-item state, so reuse needs no reset.
       */
      final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();

      @Override
      public AttachmentsByEventIdQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and readObject opens that element as a
        // nested reader for Attachment.Mapper.
        final List<Attachment> attachments = reader.readList($responseFields[0], new ResponseReader.ListReader<Attachment>() {
          @Override
          public Attachment read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Attachment>() {
              @Override
              public Attachment read(ResponseReader reader) {
                return attachmentFieldMapper.map(reader);
              }
            });
          }
        });
        return new AttachmentsByEventIdQuery.Data(attachments);
      }
    }
  }

  public static class Attachment {
    /**
     * Both entries use the __typename key: the first reads it as a required string, the second
     * marks the fragment spread so readConditional can pass that type name to the Fragments
     * mapper; the list names Attachment as the type condition.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Attachment"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Attachment(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Attachment.this.__typename);
          // The fragment's fields go into the same writer as __typename, so the written object is
          // flat, just as the ...attachmentFields spread is in the query.
          Attachment.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Attachment{"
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
      if (o instanceof Attachment) {
        Attachment that = (Attachment) o;
        // Both parts must match; comparing fragments comes down to AttachmentFields.equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The two steps give h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, so the
        // order of the steps matters and swapping them changes every hash.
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

    public static final class Mapper implements ResponseFieldMapper<Attachment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Attachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional hands over the object's type name as conditionalType together with a
        // reader over the same object, so the fragment's fields are read from the attachment
        // itself, not from a nested object.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Attachment(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final AttachmentFields attachmentFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull AttachmentFields attachmentFields) {
        this.attachmentFields = Utils.checkNotNull(attachmentFields, "attachmentFields == null");
      }

      @Nonnull
      public AttachmentFields attachmentFields() {
        return this.attachmentFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AttachmentFields $attachmentFields = attachmentFields;
            if ($attachmentFields != null) {
              $attachmentFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "attachmentFields=" + attachmentFields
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
          return this.attachmentFields.equals(that.attachmentFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= attachmentFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final AttachmentFields.Mapper attachmentFieldsFieldMapper = new AttachmentFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          AttachmentFields attachmentFields = null;
          // Only a type listed in AttachmentFields.POSSIBLE_TYPES is parsed; for any other type
          // name attachmentFields stays null, and the check below fails the whole mapping.
          if (AttachmentFields.POSSIBLE_TYPES.contains(conditionalType)) {
            attachmentFields = attachmentFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(attachmentFields, "attachmentFields == null"));
        }
      }
    }
  }
}
