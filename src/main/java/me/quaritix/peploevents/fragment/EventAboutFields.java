/*
 * Reads an event's id, display text, location, config and FAQ list from a GraphQL response into
 * immutable objects, and writes them back out. The top Mapper reads $responseFields by index,
 * hands eventWhere and config to their nested Mappers, and maps each faqs item through Faq.Mapper.
 * EventWhere and Config each read their own type name and then call a Fragments.Mapper, which
 * builds AddressFields or ConfigFields only when that name is in the fragment's POSSIBLE_TYPES.
 * marshaller walks the same tree the other way: each level writes its own fields and then calls
 * its children's marshallers.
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
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable event selection for the about screen. when is a display string, not a date; eventWhere
 * and config carry their own fragments and faqs holds plain fields.
 */
public class EventAboutFields implements GraphqlFragment  {
  /**
   * The nested selections spread addressFields and configFields, so this text is only complete
   * together with AddressFields.FRAGMENT_DEFINITION and ConfigFields.FRAGMENT_DEFINITION.
   */
  public static final String FRAGMENT_DEFINITION = "fragment eventAboutFields on Event {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  when\n" +
      "  eventWhere {\n" +
      "    __typename\n" +
      "    ...addressFields\n" +
      "  }\n" +
      "  config {\n" +
      "    __typename\n" +
      "    ...configFields\n" +
      "  }\n" +
      "  faqs {\n" +
      "    __typename\n" +
      "    question\n" +
      "    answer\n" +
      "  }\n" +
      "}";

  /**
   * marshaller and Mapper both address these entries by position, 0 to 6, so the order must match
   * the reads and writes below. id is declared with CustomType.ID, not as a plain string.
   * eventWhere, config and faqs are non-optional, which matches the constructor's null checks.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.emptyList()),
    ResponseField.forString("when", "when", null, true, Collections.emptyList()),
    ResponseField.forObject("eventWhere", "eventWhere", null, false, Collections.emptyList()),
    ResponseField.forObject("config", "config", null, false, Collections.emptyList()),
    ResponseField.forObjectList("faqs", "faqs", null, false, Collections.emptyList())
  };

  /**
   * Lists the single type name this fragment is defined on.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Event"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String name;

  @Nullable final String when;

  @Nonnull final EventWhere eventWhere;

  @Nonnull final Config config;

  /**
   * The constructor checks this list only for null, so an event with an empty FAQ list is
   * accepted.
   */
  @Nonnull final List<Faq> faqs;

  /**
   * These are lazily filled caches for toString and hashCode; hashCode explains the order of its
   * two writes.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * The null checks run in parameter order, so if both id and config are missing, the failure
   * message names id. name and when are the only arguments allowed to be null.
   */
  public EventAboutFields(@Nonnull String __typename, @Nonnull String id, @Nullable String name,
      @Nullable String when, @Nonnull EventWhere eventWhere, @Nonnull Config config,
      @Nonnull List<Faq> faqs) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = name;
    this.when = when;
    this.eventWhere = Utils.checkNotNull(eventWhere, "eventWhere == null");
    this.config = Utils.checkNotNull(config, "config == null");
    this.faqs = Utils.checkNotNull(faqs, "faqs == null");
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
  public String when() {
    return this.when;
  }

  @Nonnull
  public EventWhere eventWhere() {
    return this.eventWhere;
  }

  @Nonnull
  public Config config() {
    return this.config;
  }

  @Nonnull
  public List<Faq> faqs() {
    return this.faqs;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], EventAboutFields.this.__typename);
        // The cast is needed because $responseFields is typed as ResponseField; entry 1 was built
        // by forCustomType, so the id is written as a CustomType.ID value.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], EventAboutFields.this.id);
        writer.writeString($responseFields[2], EventAboutFields.this.name);
        writer.writeString($responseFields[3], EventAboutFields.this.when);
        // Each nested object is written by handing the writer the child's own marshaller, which
        // writes the child's __typename and then its fragment fields.
        writer.writeObject($responseFields[4], EventAboutFields.this.eventWhere.marshaller());
        writer.writeObject($responseFields[5], EventAboutFields.this.config.marshaller());
        // FAQ items are written in list order, each through Faq's marshaller; an empty list writes
        // no items.
        writer.writeList($responseFields[6], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Faq $item : EventAboutFields.this.faqs) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the field values, including the nested objects' own toString output; later
    // calls return the cached string.
    if ($toString == null) {
      $toString = "EventAboutFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "when=" + when + ", "
        + "eventWhere=" + eventWhere + ", "
        + "config=" + config + ", "
        + "faqs=" + faqs
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventAboutFields) {
      EventAboutFields that = (EventAboutFields) o;
      // All seven fields take part. The nested objects and the FAQ list compare by their own
      // equals, and the list compares element by element in order.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.when == null ? that.when == null : this.when.equals(that.when))
       && this.eventWhere.equals(that.eventWhere)
       && this.config.equals(that.config)
       && this.faqs.equals(that.faqs);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and each of the seven fields is mixed in by multiplying by 1000003 and XORing
    // its hash, with 0 for a null name or when. With two fields a and b the result would be
    // ((1000003 ^ a) * 1000003) ^ b, so field order matters. The hash is stored before the flag,
    // so a thread that sees the flag reads the full value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (when == null) ? 0 : when.hashCode();
      h *= 1000003;
      h ^= eventWhere.hashCode();
      h *= 1000003;
      h ^= config.hashCode();
      h *= 1000003;
      h ^= faqs.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<EventAboutFields> {
    /**
     * The child mappers are created once per Mapper and reused for every object and list item it
     * reads.
     */
    final EventWhere.Mapper eventWhereFieldMapper = new EventWhere.Mapper();
    final Config.Mapper configFieldMapper = new Config.Mapper();
    final Faq.Mapper faqFieldMapper = new Faq.Mapper();

    @Override
    public EventAboutFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // This uses the same cast as marshaller; readCustomType yields the id as a String here.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String when = reader.readString($responseFields[3]);
      // readObject gives the child mapper a reader scoped to the eventWhere object, and that
      // mapper reads the nested __typename and then the address fragment.
      final EventWhere eventWhere = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<EventWhere>() {
        @Override
        public EventWhere read(ResponseReader reader) {
          return eventWhereFieldMapper.map(reader);
        }
      });
      final Config config = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Config>() {
        @Override
        public Config read(ResponseReader reader) {
          return configFieldMapper.map(reader);
        }
      });
      // readList calls this once per element, and each element is read as an object through the
      // shared Faq.Mapper. If the list comes back null, the constructor's check rejects it.
      final List<Faq> faqs = reader.readList($responseFields[6], new ResponseReader.ListReader<Faq>() {
        @Override
        public Faq read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Faq>() {
            @Override
            public Faq read(ResponseReader reader) {
              return faqFieldMapper.map(reader);
            }
          });
        }
      });
      return new EventAboutFields(__typename, id, name, when, eventWhere, config, faqs);
    }
  }

  /**
   * Wraps the event location: its own __typename plus a Fragments holder for the addressFields
   * spread.
   */
  public static class EventWhere {
    /**
     * Entry 1 reuses the name __typename as a fragment condition on Address; during mapping it
     * supplies the type name that decides whether AddressFields applies.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Address"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public EventWhere(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], EventWhere.this.__typename);
          // The fragment's fields go into the same writer right after __typename, not as a nested
          // object, because the spread puts them directly inside eventWhere.
          EventWhere.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EventWhere{"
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
      if (o instanceof EventWhere) {
        EventWhere that = (EventWhere) o;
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

    public static final class Mapper implements ResponseFieldMapper<EventWhere> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public EventWhere map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the object's type name to this callback, which forwards it to
        // Fragments.Mapper for the type check.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new EventWhere(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread inside eventWhere; because the constructor requires it, an
     * EventWhere always carries AddressFields.
     */
    public static class Fragments {
      @Nonnull final AddressFields addressFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull AddressFields addressFields) {
        this.addressFields = Utils.checkNotNull(addressFields, "addressFields == null");
      }

      @Nonnull
      public AddressFields addressFields() {
        return this.addressFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AddressFields $addressFields = addressFields;
            if ($addressFields != null) {
              $addressFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "addressFields=" + addressFields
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
          return this.addressFields.equals(that.addressFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= addressFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final AddressFields.Mapper addressFieldsFieldMapper = new AddressFields.Mapper();

        /**
         * Builds AddressFields only if conditionalType is in AddressFields.POSSIBLE_TYPES.
         * Otherwise the value stays null and checkNotNull fails with "addressFields == null", so a
         * location of any other type cannot be mapped.
         */
        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          AddressFields addressFields = null;
          if (AddressFields.POSSIBLE_TYPES.contains(conditionalType)) {
            addressFields = addressFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(addressFields, "addressFields == null"));
        }
      }
    }
  }

  /**
   * Has the same shape as EventWhere but wraps the configFields spread: __typename is handled
   * first, then ConfigFields under the condition type Config.
   */
  public static class Config {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Config"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Config(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Config.this.__typename);
          // Config's fields are written flat, right after __typename, in the same way as
          // EventWhere.
          Config.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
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
      if (o instanceof Config) {
        Config that = (Config) o;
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

    public static final class Mapper implements ResponseFieldMapper<Config> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The type name read here reaches Fragments.Mapper, which checks it against
        // ConfigFields.POSSIBLE_TYPES.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Config(__typename, fragments);
      }
    }

    /**
     * Always holds a ConfigFields, although that object may itself have both wifi values null.
     */
    public static class Fragments {
      @Nonnull final ConfigFields configFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull ConfigFields configFields) {
        this.configFields = Utils.checkNotNull(configFields, "configFields == null");
      }

      @Nonnull
      public ConfigFields configFields() {
        return this.configFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ConfigFields $configFields = configFields;
            if ($configFields != null) {
              $configFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "configFields=" + configFields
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
          return this.configFields.equals(that.configFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= configFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final ConfigFields.Mapper configFieldsFieldMapper = new ConfigFields.Mapper();

        /**
         * With conditionalType "Config", the one entry of ConfigFields.POSSIBLE_TYPES,
         * ConfigFields.Mapper reads the three fields. Any other name leaves configFields null, and
         * checkNotNull fails with "configFields == null".
         */
        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          ConfigFields configFields = null;
          if (ConfigFields.POSSIBLE_TYPES.contains(conditionalType)) {
            configFields = configFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(configFields, "configFields == null"));
        }
      }
    }
  }

  /**
   * One question of the event FAQ with its answer, as plain fields.
   */
  public static class Faq {
    /**
     * Read and written by position, like the outer arrays; question and answer are optional, and
     * __typename is not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String question;

    @Nullable final String answer;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required, so an FAQ entry with no question or answer is still a valid
     * object.
     */
    public Faq(@Nonnull String __typename, @Nullable String question, @Nullable String answer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.question = question;
      this.answer = answer;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String question() {
      return this.question;
    }

    @Nullable
    public String answer() {
      return this.answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Faq.this.__typename);
          writer.writeString($responseFields[1], Faq.this.question);
          writer.writeString($responseFields[2], Faq.this.answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Faq{"
          + "__typename=" + __typename + ", "
          + "question=" + question + ", "
          + "answer=" + answer
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Faq) {
        Faq that = (Faq) o;
        return this.__typename.equals(that.__typename)
         && (this.question == null ? that.question == null : this.question.equals(that.question))
         && (this.answer == null ? that.answer == null : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a Faq whose question and answer are both null, h becomes ((1000003 ^ t) * 1000003) *
      // 1000003, where t is the __typename hash, because each null field XORs in 0. The int
      // products wrap on overflow, as Java int arithmetic does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Faq> {
      @Override
      public Faq map(ResponseReader reader) {
        // Reads the three entries in array order and passes them straight to the constructor,
        // which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String question = reader.readString($responseFields[1]);
        final String answer = reader.readString($responseFields[2]);
        return new Faq(__typename, question, answer);
      }
    }
  }
}
