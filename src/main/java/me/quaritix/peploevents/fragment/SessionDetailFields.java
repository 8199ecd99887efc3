/*
 * Represents a Session's sessionDetailFields selection: an optional abstract, lists of speakers
 * and attachments, and the agendaSessionFields fragment. Mapper.map reads the plain fields and
 * both lists by index, building each Speaker and Attachment through its own mapper and fragment
 * holder, and reads the top-level fragment condition last. marshaller() writes in that same order.
 * Each nested class follows one pattern: a wrapper holding __typename plus a Fragments holder,
 * whose mapper accepts the object only when its type name is in the target fragment's
 * POSSIBLE_TYPES.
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

/**
 * Immutable session detail selection. It spreads agendaSessionFields at its own top level, so the
 * agenda fields of the same session are reached through fragments().agendaSessionFields() rather
 * than through accessors of this class.
 */
public class SessionDetailFields implements GraphqlFragment  {
  /**
   * The spreads ...agendaSessionFields, ...speakerFields and ...attachmentFields name fragments
   * defined elsewhere, and GraphQL requires their definitions in the same document whenever this
   * text is sent. Every nested object also asks for __typename, which the fragment conditions
   * depend on.
   */
  public static final String FRAGMENT_DEFINITION = "fragment sessionDetailFields on Session {\n" +
      "  __typename\n" +
      "  ...agendaSessionFields\n" +
      "  abstract\n" +
      "  speakers {\n" +
      "    __typename\n" +
      "    ...speakerFields\n" +
      "  }\n" +
      "  attachments {\n" +
      "    __typename\n" +
      "    ...attachmentFields\n" +
      "  }\n" +
      "}";

  /**
   * The last entry is the fragment condition for the top-level agendaSessionFields spread. The
   * Mapper reads that fragment from the same session object as the fields before it.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("abstract", "abstract", null, true, Collections.emptyList()),
    ResponseField.forObjectList("speakers", "speakers", null, false, Collections.emptyList()),
    ResponseField.forObjectList("attachments", "attachments", null, false, Collections.emptyList()),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList("Session"))
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Session"));

  @Nonnull final String __typename;

  /**
   * The GraphQL field is abstract, a Java keyword, so the field and accessor end in an underscore.
   */
  @Nullable final String abstract_;

  /**
   * Both lists are required and stored as given, and an empty list is valid and marshals with no
   * items.
   */
  @Nonnull final List<Speaker> speakers;

  @Nonnull final List<Attachment> attachments;

  @Nonnull private final Fragments fragments;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Only abstract_ may be null. The other four arguments are checked and fail with a message
   * naming the argument.
   */
  public SessionDetailFields(@Nonnull String __typename, @Nullable String abstract_,
      @Nonnull List<Speaker> speakers, @Nonnull List<Attachment> attachments,
      @Nonnull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.abstract_ = abstract_;
    this.speakers = Utils.checkNotNull(speakers, "speakers == null");
    this.attachments = Utils.checkNotNull(attachments, "attachments == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String abstract_() {
    return this.abstract_;
  }

  @Nonnull
  public List<Speaker> speakers() {
    return this.speakers;
  }

  @Nonnull
  public List<Attachment> attachments() {
    return this.attachments;
  }

  @Nonnull
  public Fragments fragments() {
    return this.fragments;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SessionDetailFields.this.__typename);
        // abstract_ is passed as is, since index 1 is the optional descriptor and a null value
        // fits it.
        writer.writeString($responseFields[1], SessionDetailFields.this.abstract_);
        // Speakers and then attachments are written item by item in list order, each item writing
        // its own __typename and fragment through its marshaller.
        writer.writeList($responseFields[2], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Speaker $item : SessionDetailFields.this.speakers) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[3], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Attachment $item : SessionDetailFields.this.attachments) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The agendaSessionFields fields go into the same writer, so they sit in the session object
        // alongside the detail fields.
        SessionDetailFields.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SessionDetailFields{"
        + "__typename=" + __typename + ", "
        + "abstract_=" + abstract_ + ", "
        + "speakers=" + speakers + ", "
        + "attachments=" + attachments + ", "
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
    if (o instanceof SessionDetailFields) {
      SessionDetailFields that = (SessionDetailFields) o;
      // The lists compare element by element through Speaker.equals and Attachment.equals.
      // fragments compares the full agendaSessionFields value, so two sessions that differ only in
      // agenda fields are unequal.
      return this.__typename.equals(that.__typename)
       && (this.abstract_ == null ? that.abstract_ == null : this.abstract_.equals(that.abstract_))
       && this.speakers.equals(that.speakers)
       && this.attachments.equals(that.attachments)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-XOR rounds in declaration order, so reordering the steps changes the hash.
    // With a null abstract_, h stays at (1000003 ^ t) * 1000003 before the speakers round, where t
    // is the __typename hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (abstract_ == null) ? 0 : abstract_.hashCode();
      h *= 1000003;
      h ^= speakers.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One instance of each child mapper serves every speaker, every attachment and the top-level
   * fragment read through this Mapper.
   */
  public static final class Mapper implements ResponseFieldMapper<SessionDetailFields> {
    final Speaker.Mapper speakerFieldMapper = new Speaker.Mapper();
    final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public SessionDetailFields map(ResponseReader reader) {
      // Fields are read in array order, with the top-level fragment condition last.
      final String __typename = reader.readString($responseFields[0]);
      final String abstract_ = reader.readString($responseFields[1]);
      // Each entry is read as an object and handed to speakerFieldMapper, and an entry of the
      // wrong type fails inside Speaker's Fragments mapper.
      final List<Speaker> speakers = reader.readList($responseFields[2], new ResponseReader.ListReader<Speaker>() {
        @Override
        public Speaker read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Speaker>() {
            @Override
            public Speaker read(ResponseReader reader) {
              return speakerFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Attachment> attachments = reader.readList($responseFields[3], new ResponseReader.ListReader<Attachment>() {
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
      // conditionalType is the session's type name. If it is not in
      // AgendaSessionFields.POSSIBLE_TYPES, Fragments.Mapper throws and no SessionDetailFields is
      // built.
      final Fragments fragments = reader.readConditional($responseFields[4], new ResponseReader.ConditionalTypeReader<Fragments>() {
        @Override
        public Fragments read(String conditionalType, ResponseReader reader) {
          return fragmentsFieldMapper.map(reader, conditionalType);
        }
      });
      return new SessionDetailFields(__typename, abstract_, speakers, attachments, fragments);
    }
  }

  /**
   * Wraps one element of the speakers list: that element's __typename plus the speakerFields
   * spread held in Fragments, which carries the speaker's data.
   */
  public static class Speaker {
    /**
     * The fragment condition lists Speaker, and the reader passes the entry's own type name to
     * Fragments.Mapper as conditionalType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Speaker"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Speaker(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Speaker.this.__typename);
          // The speakerFields values are written into the item's writer after __typename, so they
          // sit beside it in the same written object.
          Speaker.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Speaker{"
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
      if (o instanceof Speaker) {
        Speaker that = (Speaker) o;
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

    public static final class Mapper implements ResponseFieldMapper<Speaker> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Speaker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Speaker(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads of one speaker element, here only speakerFields, which the
     * constructor requires.
     */
    public static class Fragments {
      @Nonnull final SpeakerFields speakerFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull SpeakerFields speakerFields) {
        this.speakerFields = Utils.checkNotNull(speakerFields, "speakerFields == null");
      }

      @Nonnull
      public SpeakerFields speakerFields() {
        return this.speakerFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SpeakerFields $speakerFields = speakerFields;
            if ($speakerFields != null) {
              $speakerFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "speakerFields=" + speakerFields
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
          return this.speakerFields.equals(that.speakerFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= speakerFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final SpeakerFields.Mapper speakerFieldsFieldMapper = new SpeakerFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          SpeakerFields speakerFields = null;
          // A type name not in SpeakerFields.POSSIBLE_TYPES leaves speakerFields null, and
          // checkNotNull then fails with "speakerFields == null". Nothing here catches that, so
          // one such speaker ends the whole SessionDetailFields read.
          if (SpeakerFields.POSSIBLE_TYPES.contains(conditionalType)) {
            speakerFields = speakerFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(speakerFields, "speakerFields == null"));
        }
      }
    }
  }

  /**
   * Same wrapper shape as Speaker, for one attachments entry, with attachmentFields as its only
   * fragment.
   */
  public static class Attachment {
    /**
     * The fragment condition lists Attachment, and the entry's own type name is passed on to
     * Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Attachment"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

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

    public static final class Mapper implements ResponseFieldMapper<Attachment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Attachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
      @Nonnull final AttachmentFields attachmentFields;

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
          // Only type names in AttachmentFields.POSSIBLE_TYPES are mapped; any other leaves the
          // value null for the check below to reject.
          if (AttachmentFields.POSSIBLE_TYPES.contains(conditionalType)) {
            attachmentFields = attachmentFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(attachmentFields, "attachmentFields == null"));
        }
      }
    }
  }

  /**
   * Holds the top-level fragment spreads of this selection. There is only agendaSessionFields, and
   * the constructor keeps it non-null.
   */
  public static class Fragments {
    @Nonnull final AgendaSessionFields agendaSessionFields;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Fragments(@Nonnull AgendaSessionFields agendaSessionFields) {
      this.agendaSessionFields = Utils.checkNotNull(agendaSessionFields, "agendaSessionFields == null");
    }

    @Nonnull
    public AgendaSessionFields agendaSessionFields() {
      return this.agendaSessionFields;
    }

    /**
     * Adds nothing of its own: it delegates to AgendaSessionFields' marshaller using the writer
     * that SessionDetailFields' marshaller passes in.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          final AgendaSessionFields $agendaSessionFields = agendaSessionFields;
          if ($agendaSessionFields != null) {
            $agendaSessionFields.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "agendaSessionFields=" + agendaSessionFields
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
        // Equality and the hash depend on agendaSessionFields alone.
        return this.agendaSessionFields.equals(that.agendaSessionFields);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= agendaSessionFields.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
      final AgendaSessionFields.Mapper agendaSessionFieldsFieldMapper = new AgendaSessionFields.Mapper();

      @Nonnull
      @Override
      public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
        AgendaSessionFields agendaSessionFields = null;
        // conditionalType comes from readConditional at SessionDetailFields index 4. If it is not
        // in AgendaSessionFields.POSSIBLE_TYPES, the next line fails with "agendaSessionFields ==
        // null".
        if (AgendaSessionFields.POSSIBLE_TYPES.contains(conditionalType)) {
          agendaSessionFields = agendaSessionFieldsFieldMapper.map(reader);
        }
        return new Fragments(Utils.checkNotNull(agendaSessionFields, "agendaSessionFields == null"));
      }
    }
  }
}
