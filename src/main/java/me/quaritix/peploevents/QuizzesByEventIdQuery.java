/*
 * Defines a GraphQL query that fetches the quizzes of one event and parses the reply into
 * immutable objects. A query is made from a non-null event id, directly or through Builder, and
 * its Variables carries that id as the only variable. The mapper from responseFieldMapper() reads
 * the quizzes list in Data.Mapper, each item's __typename in Quiz.Mapper, and the remaining item
 * fields in Fragments.Mapper, which hands them to QuizFields. The marshallers write the same tree
 * back out in the same order, and Data, Quiz and Fragments each cache their toString and hashCode
 * once computed.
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
import me.quaritix.peploevents.fragment.QuizFields;
import me.quaritix.peploevents.type.CustomType;

/**
 * The event's quizzes.
 */
public final class QuizzesByEventIdQuery implements Query<QuizzesByEventIdQuery.Data, QuizzesByEventIdQuery.Data, QuizzesByEventIdQuery.Variables> {
  /**
   * $eventId is a non-null ID passed straight to the quizzes field. Each item's fields, other than
   * __typename, come from the quizFields spread.
   */
  public static final String OPERATION_DEFINITION = "query QuizzesByEventId($eventId: ID!) {\n"
      + "  quizzes(eventId: $eventId) {\n"
      + "    __typename\n"
      + "    ...quizFields\n"
      + "  }\n"
      + "}";

  /**
   * The operation text is followed by the quizFields and linkFields fragment definitions, joined
   * by newlines, so the one string is the whole document sent for the query.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + QuizFields.FRAGMENT_DEFINITION + "\n"
      + LinkFields.FRAGMENT_DEFINITION;

  /**
   * A single shared name object; its value matches the name after "query" in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QuizzesByEventId";
    }
  };

  private final QuizzesByEventIdQuery.Variables variables;

  public QuizzesByEventIdQuery(@Nonnull String eventId) {
    // The null check happens before Variables is built, so no query can carry a null event id.
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new QuizzesByEventIdQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    // A constant identifier for the operation that does not depend on the event id.
    return "ec4bfbd307e872807146d76520862cbf0dfe27b854d6db258328a7e0a8c227ef";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public QuizzesByEventIdQuery.Data wrapData(QuizzesByEventIdQuery.Data data) {
    // The raw and wrapped result types are both Data, so nothing is converted.
    return data;
  }

  @Override
  public QuizzesByEventIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<QuizzesByEventIdQuery.Data> responseFieldMapper() {
    // A new mapper per call, each with its own Quiz.Mapper and Fragments.Mapper inside.
    return new QuizzesByEventIdQuery.Data.Mapper();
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
     * Returns the builder itself for chaining; only the last id given is kept.
     */
    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    /**
     * Repeats the constructor's null check so a builder with no id set fails at build().
     */
    public QuizzesByEventIdQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new QuizzesByEventIdQuery(eventId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds exactly one entry, "eventId", added in the constructor.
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
      // Returns an unmodifiable view, so the query's variables cannot be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The variable name must match $eventId in the operation text. CustomType.ID marks the
          // value as the ID scalar rather than a plain string.
          writer.writeCustom("eventId", CustomType.ID, eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only top-level field is "quizzes", fetched as a list of objects. Its eventId argument
     * refers to the $eventId variable (kind "Variable"), the false says the field is not optional,
     * and no conditions apply. Both Mapper and marshaller use it as $responseFields[0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObjectList("quizzes", "quizzes", new UnmodifiableMapBuilder<String, Object>(1)
      .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Quizzes in the order the list reader produced them.
     */
    @Nonnull
    final List<Quiz> quizzes;

    /**
     * Cached toString text, null until the first call.
     */
    private volatile String $toString;

    /**
     * The cached hash is only trusted once $hashCodeMemoized is set. It is written first, and both
     * fields are volatile, so the flag is never seen without the value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull List<Quiz> quizzes) {
      this.quizzes = Utils.checkNotNull(quizzes, "quizzes == null");
    }

    @Nonnull
    public List<Quiz> quizzes() {
      return this.quizzes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each quiz is written as a nested object through its own marshaller, keeping the list
          // order.
          writer.writeList($responseFields[0], quizzes != null ? new ResponseWriter.ListWriter() {
            @Override
            public void write(ResponseWriter.ListItemWriter listItemWriter) {
              for (Quiz $item : quizzes) {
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
        // The text is captured from the list's contents at the first call; later calls return the
        // same string.
        $toString = "Data{"
          + "quizzes=" + quizzes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuizzesByEventIdQuery.Data) {
        QuizzesByEventIdQuery.Data that = (QuizzesByEventIdQuery.Data) o;
        // Equal when both quiz lists hold equal elements in the same order.
        return this.quizzes.equals(that.quizzes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for an empty list (hashCode 1), h = 1 * 1000003 = 1000003, then 1000003 ^ 1 =
      // 1000002, which is stored and reused.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= quizzes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<QuizzesByEventIdQuery.Data> {
      /**
       * One Quiz mapper is kept per Data.Mapper and shared by all list items.
       */
      final Quiz.Mapper quizFieldMapper = new Quiz.Mapper();

      @Override
      public QuizzesByEventIdQuery.Data map(ResponseReader reader) {
        // For each array element, the element is read as an object and its reader is given to the
        // Quiz mapper.
        final List<Quiz> quizzes = reader.readList($responseFields[0], new ResponseReader.ListReader<Quiz>() {
          @Override
          public Quiz read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Quiz>() {
              @Override
              public Quiz read(ResponseReader reader) {
                return quizFieldMapper.map(reader);
              }
            });
          }
        });
        // The Data constructor rejects a null list, so a missing list cannot become a Data.
        return new QuizzesByEventIdQuery.Data(quizzes);
      }
    }
  }

  public static class Quiz {
    /**
     * Entry [0] is the __typename string. Entry [1] is a fragment pseudo-field on the same key
     * whose type list names Quiz, and readConditional uses it to select the fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Quiz"))
    };

    /**
     * The concrete type name the server reported for this quiz.
     */
    @Nonnull
    final String __typename;

    /**
     * The quizFields data taken from the same JSON object as __typename.
     */
    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Quiz(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename is written before the fragment's fields, and both go into the same writer,
          // producing one flat object per quiz.
          writer.writeString($responseFields[0], Quiz.this.__typename);
          Quiz.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Quiz{"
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
      if (o instanceof Quiz) {
        Quiz that = (Quiz) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields are folded in by multiply-then-XOR with int wraparound. Example with both
      // hashes 0: 1000003 * 1000003 = 1000006000009 already overflows an int and wraps to
      // -721379959, which XOR 0 leaves unchanged.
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

    public static final class Mapper implements ResponseFieldMapper<Quiz> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Quiz map(ResponseReader reader) {
        // Read separately here; readConditional reads __typename again through $responseFields[1]
        // and passes it on as conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // Fragments.Mapper needs the type name to decide whether quizFields applies.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Quiz(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final QuizFields quizFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull QuizFields quizFields) {
        this.quizFields = Utils.checkNotNull(quizFields, "quizFields == null");
      }

      @Nonnull
      public QuizFields quizFields() {
        return this.quizFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final QuizFields $quizFields = quizFields;
            if ($quizFields != null) {
              // QuizFields adds its own fields to the writer Quiz already used.
              $quizFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "quizFields=" + quizFields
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
          // Equality rests entirely on QuizFields.equals.
          return this.quizFields.equals(that.quizFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= quizFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final QuizFields.Mapper quizFieldsFieldMapper = new QuizFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Set only when conditionalType appears in QuizFields.POSSIBLE_TYPES. Otherwise it stays
          // null, and the check below throws with "quizFields == null", so a quiz of an unlisted
          // type cannot be mapped.
          QuizFields quizFields = null;
          if (QuizFields.POSSIBLE_TYPES.contains(conditionalType)) {
            quizFields = quizFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(quizFields, "quizFields == null"));
        }
      }
    }
  }
}
