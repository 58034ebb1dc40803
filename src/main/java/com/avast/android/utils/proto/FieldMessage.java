/*
 * Implements protobuf-lite messages generically. Each message is an immutable map from field
 * number to value, read through a per-class Schema that records each field's type, whether it
 * repeats, and its default. A Builder collects values in a TreeMap, reads them from the wire in
 * mergeFrom(CodedInputStream), and buildPartial copies them into a new message. The message writes
 * them back with CodedOutputStream in ascending field-number order and caches its encoded size.
 * Subclasses supply the Schema, whose two factories create messages and builders, plus typed
 * accessors that call get, set, add and getList with fixed numbers. Absent singular fields read as
 * the schema default, and absent repeated fields as an empty list.
 */
package com.avast.android.utils.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Base of the protobuf-lite messages whose generated classes are not in the tree: the fields are kept by
 * number and encoded in the protobuf wire format with protobuf-java's own streams. A message class
 * declares its fields in a {@link Schema} and adds the typed accessors its callers use.
 */
public abstract class FieldMessage<M extends FieldMessage<M, B>, B extends FieldMessage.Builder<M, B>>
        extends AbstractMessageLite {

    /**
     * Wire encodings supported. The boxed value stored for each must match its kind: Integer for
     * the 32-bit kinds, Long for the 64-bit kinds, then Boolean, Float, Double, String,
     * ByteString, an EnumLite constant, or a FieldMessage.
     */
    public enum Type { INT32, INT64, UINT32, UINT64, SINT32, SINT64, BOOL, FLOAT, DOUBLE, STRING, BYTES, ENUM, MESSAGE }

    static final class Field {
        final Type type;
        final boolean repeated;
        /**
         * For ENUM, the enum class; for MESSAGE, the default instance; for scalars, an optional
         * default; otherwise null.
         */
        final Object defaultValue;

        Field(Type type, boolean repeated, Object defaultValue) {
            this.type = type;
            this.repeated = repeated;
            this.defaultValue = defaultValue;
        }
    }

    /** The fields of one message class, by number. */
    public static final class Schema<M extends FieldMessage<M, B>, B extends Builder<M, B>> {
        /**
         * Keyed by field number. Write, size, merge and default lookups all read this map, so
         * every number a subclass uses must be declared here.
         */
        final Map<Integer, Field> fields = new TreeMap<>();
        final Function<Map<Integer, Object>, M> messages;
        final Supplier<B> builders;
        /**
         * Created lazily with no fields set and then shared; the synchronized getter guards its
         * creation.
         */
        private M defaultInstance;

        public Schema(Function<Map<Integer, Object>, M> messages, Supplier<B> builders) {
            this.messages = messages;
            this.builders = builders;
        }

        /** A singular field; its default is the type's zero value (first constant of an enum). */
        public Schema<M, B> field(int number, Type type) {
            return field(number, type, null);
        }

        /**
         * A singular field with a default: the value for scalars, the enum's class for enums, the default
         * instance for messages.
         */
        public Schema<M, B> field(int number, Type type, Object defaultValue) {
            // Declaring a number a second time replaces the earlier declaration.
            fields.put(number, new Field(type, false, defaultValue));
            return this;
        }

        /** A repeated field; for enums and messages the class or default instance as with {@link #field}. */
        public Schema<M, B> repeated(int number, Type type, Object elementDefault) {
            fields.put(number, new Field(type, true, elementDefault));
            return this;
        }

        public Schema<M, B> repeated(int number, Type type) {
            return repeated(number, type, null);
        }

        public synchronized M getDefaultInstance() {
            if (defaultInstance == null) {
                defaultInstance = messages.apply(new TreeMap<Integer, Object>());
            }
            return defaultInstance;
        }

        public Parser<M> parser() {
            // Each call returns a new parser. Parsing works only through a fresh builder, so
            // parsers hold no state.
            return new AbstractParser<M>() {
                @Override
                public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                        throws InvalidProtocolBufferException {
                    B builder = builders.get();
                    try {
                        builder.mergeFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        // A malformed stream still reports what was read so far, through the
                        // exception's unfinished message.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O failures are rewrapped so that callers of the Parser API see
                        // only InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                    }
                    // Uses buildPartial; because isInitialized always returns true, build would
                    // give the same result.
                    return builder.buildPartial();
                }
            };
        }
    }

    private final Schema<M, B> schema;
    private final Map<Integer, Object> values;
    /**
     * -1 marks the size as not yet computed. The values never change after construction, so the
     * first computed size stays valid.
     */
    private int memoizedSize = -1;

    protected FieldMessage(Schema<M, B> schema, Map<Integer, Object> values) {
        this.schema = schema;
        this.values = values;
    }

    /**
     * Presence means the field was set or read, even if its value equals the default; a field that
     * was never set reports false.
     */
    protected boolean has(int number) {
        return values.containsKey(number);
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(int number) {
        Object value = values.get(number);
        // An absent singular field yields the schema default; the number must be declared in the
        // schema.
        return value != null ? (T) value : (T) defaultValue(schema.fields.get(number));
    }

    protected String getString(int number) {
        return get(number);
    }

    protected ByteString getStringBytes(int number) {
        // Re-encodes the stored String as UTF-8 on each call; an absent field gives empty bytes.
        return ByteString.copyFromUtf8(getString(number));
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getList(int number) {
        Object value = values.get(number);
        // An absent repeated field reads as an immutable empty list; a present one is the
        // unmodifiable copy made by buildPartial.
        return value != null ? (List<T>) value : Collections.<T>emptyList();
    }

    protected int getCount(int number) {
        return getList(number).size();
    }

    @SuppressWarnings("unchecked")
    static Object defaultValue(Field field) {
        // Repeated fields default to an empty list, whatever default was declared.
        if (field.repeated) {
            return Collections.emptyList();
        }
        Object d = field.defaultValue;
        switch (field.type) {
            case ENUM:
                // The enum class must have been declared. The first constant is the default, e.g.
                // an enum declaring A(0) then B(5) reads as A when absent.
                return ((Class<? extends Enum>) d).getEnumConstants()[0];
            case MESSAGE:
                // The declared default instance, or null if none was given.
                return d;
            default:
                // An explicit scalar default wins; without one, the second switch supplies the
                // type's zero value.
                if (d != null) {
                    return d;
                }
        }
        switch (field.type) {
            case INT32: case UINT32: case SINT32: return 0;
            case INT64: case UINT64: case SINT64: return 0L;
            case BOOL: return false;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            case STRING: return "";
            // Only BYTES reaches this case.
            default: return ByteString.EMPTY;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only present fields are written, in ascending number order, because buildPartial and
        // getDefaultInstance both hand over a TreeMap. A field explicitly set to its default is
        // still written.
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            Field field = schema.fields.get(entry.getKey());
            if (field.repeated) {
                // Repeated fields are written unpacked, one tag per element, although mergeFrom
                // also accepts the packed form.
                for (Object item : (List<?>) entry.getValue()) {
                    write(output, entry.getKey(), field.type, item);
                }
            } else {
                write(output, entry.getKey(), field.type, entry.getValue());
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // Must walk the fields exactly as writeTo does, so that the size matches the bytes
        // written.
        if (memoizedSize == -1) {
            int size = 0;
            for (Map.Entry<Integer, Object> entry : values.entrySet()) {
                Field field = schema.fields.get(entry.getKey());
                if (field.repeated) {
                    for (Object item : (List<?>) entry.getValue()) {
                        size += size(entry.getKey(), field.type, item);
                    }
                } else {
                    size += size(entry.getKey(), field.type, entry.getValue());
                }
            }
            memoizedSize = size;
        }
        return memoizedSize;
    }

    /**
     * The casts assume the boxed types listed at Type. A mismatch throws ClassCastException here,
     * at write time, rather than when the value was set.
     */
    private static void write(CodedOutputStream out, int n, Type type, Object v) throws IOException {
        switch (type) {
            case INT32: out.writeInt32(n, (Integer) v); break;
            case INT64: out.writeInt64(n, (Long) v); break;
            case UINT32: out.writeUInt32(n, (Integer) v); break;
            case UINT64: out.writeUInt64(n, (Long) v); break;
            case SINT32: out.writeSInt32(n, (Integer) v); break;
            case SINT64: out.writeSInt64(n, (Long) v); break;
            case BOOL: out.writeBool(n, (Boolean) v); break;
            case FLOAT: out.writeFloat(n, (Float) v); break;
            case DOUBLE: out.writeDouble(n, (Double) v); break;
            case STRING: out.writeString(n, (String) v); break;
            case BYTES: out.writeBytes(n, (ByteString) v); break;
            // Enum values are written by their wire number, so enum classes used here must
            // implement Internal.EnumLite.
            case ENUM: out.writeEnum(n, ((Internal.EnumLite) v).getNumber()); break;
            default: out.writeMessage(n, (FieldMessage<?, ?>) v);
        }
    }

    private static int size(int n, Type type, Object v) {
        switch (type) {
            case INT32: return CodedOutputStream.computeInt32Size(n, (Integer) v);
            case INT64: return CodedOutputStream.computeInt64Size(n, (Long) v);
            case UINT32: return CodedOutputStream.computeUInt32Size(n, (Integer) v);
            case UINT64: return CodedOutputStream.computeUInt64Size(n, (Long) v);
            case SINT32: return CodedOutputStream.computeSInt32Size(n, (Integer) v);
            case SINT64: return CodedOutputStream.computeSInt64Size(n, (Long) v);
            case BOOL: return CodedOutputStream.computeBoolSize(n, (Boolean) v);
            case FLOAT: return CodedOutputStream.computeFloatSize(n, (Float) v);
            case DOUBLE: return CodedOutputStream.computeDoubleSize(n, (Double) v);
            case STRING: return CodedOutputStream.computeStringSize(n, (String) v);
            case BYTES: return CodedOutputStream.computeBytesSize(n, (ByteString) v);
            case ENUM: return CodedOutputStream.computeEnumSize(n, ((Internal.EnumLite) v).getNumber());
            default: return CodedOutputStream.computeMessageSize(n, (FieldMessage<?, ?>) v);
        }
    }

    @Override
    public Parser<M> getParserForType() {
        return schema.parser();
    }

    @Override
    public M getDefaultInstanceForType() {
        return schema.getDefaultInstance();
    }

    @Override
    public boolean isInitialized() {
        // No field is ever required, so every message counts as complete.
        return true;
    }

    @Override
    public B newBuilderForType() {
        return schema.builders.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public B toBuilder() {
        // Returns a new builder seeded with this message's fields. The merge copies the lists, so
        // editing the builder leaves this message unchanged.
        return newBuilderForType().mergeFrom((M) this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by exact class and field map, so an absent field differs from one explicitly
        // set to its default.
        return o != null && o.getClass() == getClass() && values.equals(((FieldMessage<?, ?>) o).values);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values;
    }

    /** Builder of a {@link FieldMessage}: set, add and merge fields by number. */
    public abstract static class Builder<M extends FieldMessage<M, B>, B extends Builder<M, B>>
            extends AbstractMessageLite.Builder<B> {

        private final Schema<M, B> schema;
        /**
         * Mutable working state; repeated fields hold builder-owned ArrayLists created by list().
         */
        private final Map<Integer, Object> values = new TreeMap<>();

        protected Builder(Schema<M, B> schema) {
            this.schema = schema;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        protected B set(int number, Object value) {
            if (value == null) {
                // Null is rejected here; clearField is how a field is made absent.
                throw new NullPointerException();
            }
            values.put(number, value);
            return self();
        }

        protected B clearField(int number) {
            values.remove(number);
            return self();
        }

        protected boolean has(int number) {
            return values.containsKey(number);
        }

        @SuppressWarnings("unchecked")
        protected <T> T get(int number) {
            Object value = values.get(number);
            return value != null ? (T) value : (T) defaultValue(schema.fields.get(number));
        }

        @SuppressWarnings("unchecked")
        private List<Object> list(int number) {
            List<Object> list = (List<Object>) values.get(number);
            if (list == null) {
                list = new ArrayList<>();
                // The list is created and stored on first use, so merging an empty repeated list
                // still leaves an empty but present entry.
                values.put(number, list);
            }
            return list;
        }

        protected B add(int number, Object value) {
            if (value == null) {
                throw new NullPointerException();
            }
            list(number).add(value);
            return self();
        }

        protected B addAll(int number, Iterable<?> items) {
            for (Object item : items) {
                // Goes through add, so a null element throws after the earlier elements have
                // already been appended.
                add(number, item);
            }
            return self();
        }

        @SuppressWarnings("unchecked")
        protected <T> List<T> getList(int number) {
            Object value = values.get(number);
            // A read-only view of the builder's live list, so later adds show through it.
            return value != null ? Collections.unmodifiableList((List<T>) value) : Collections.<T>emptyList();
        }

        @Override
        public B clear() {
            values.clear();
            return self();
        }

        @Override
        public B clone() {
            B copy = schema.builders.get();
            // mergeValues appends into fresh lists, so the clone's repeated fields are independent
            // of this builder's.
            copy.mergeValues(values);
            return copy;
        }

        @Override
        public M getDefaultInstanceForType() {
            return schema.getDefaultInstance();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public M build() {
            return buildPartial();
        }

        @Override
        public M buildPartial() {
            // Copies the map and every list, so later builder changes never reach the built
            // message; singular values are passed on by reference.
            Map<Integer, Object> copy = new TreeMap<>();
            for (Map.Entry<Integer, Object> entry : values.entrySet()) {
                Object v = entry.getValue();
                copy.put(entry.getKey(), v instanceof List
                        ? Collections.unmodifiableList(new ArrayList<>((List<?>) v)) : v);
            }
            return schema.messages.apply(copy);
        }

        public B mergeFrom(M other) {
            mergeValues(((FieldMessage<?, ?>) other).values);
            return self();
        }

        @SuppressWarnings("unchecked")
        void mergeValues(Map<Integer, Object> other) {
            for (Map.Entry<Integer, Object> entry : other.entrySet()) {
                Field field = schema.fields.get(entry.getKey());
                // Repeated fields append, e.g. [1, 2] merged with [3] gives [1, 2, 3].
                if (field.repeated) {
                    list(entry.getKey()).addAll((List<?>) entry.getValue());
                } else if (field.type == Type.MESSAGE && values.containsKey(entry.getKey())) {
                    // When a message field is set on both sides, the two merge recursively: the
                    // other's fields override or append inside it.
                    FieldMessage.Builder sub = ((FieldMessage) values.get(entry.getKey())).toBuilder();
                    values.put(entry.getKey(), sub.mergeFrom((FieldMessage) entry.getValue()).build());
                } else {
                    // Any other singular field takes the other's value.
                    values.put(entry.getKey(), entry.getValue());
                }
            }
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 marks the end of input, or the end of a pushed limit when reading a nested
                // message.
                if (tag == 0) {
                    return self();
                }
                int number = WireFormat.getTagFieldNumber(tag);
                Field field = schema.fields.get(number);
                if (field == null) {
                    // Numbers not in the schema are skipped and their bytes discarded. skipField
                    // returns false on an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return self();
                    }
                } else if (field.repeated && field.type != Type.STRING && field.type != Type.BYTES
                        && field.type != Type.MESSAGE
                        && (tag & 7) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    // Packed repeated scalars are a length prefix followed by the elements back to
                    // back. E.g. for field 4, tag 34 (4 << 3 | 2, so tag & 7 is 2) followed by
                    // bytes 02 01 02 yields elements 1 and 2.
                    int limit = input.pushLimit(input.readRawVarint32());
                    while (input.getBytesUntilLimit() > 0) {
                        addRead(number, field, read(input, field, registry, null));
                    }
                    // Restores the enclosing limit so that reading continues after the packed
                    // block.
                    input.popLimit(limit);
                } else {
                    // A singular message field passes its current value, so a repeated occurrence
                    // merges into it. Other singular fields are simply replaced, and the last
                    // occurrence wins.
                    addRead(number, field, read(input, field, registry, field.repeated ? null : values.get(number)));
                }
            }
        }

        private void addRead(int number, Field field, Object value) {
            if (value == null) {
                // Only an unrecognized enum number gives null. It is dropped, leaving the field's
                // earlier value or its absence.
                return;
            }
            if (field.repeated) {
                list(number).add(value);
            } else {
                values.put(number, value);
            }
        }

        @SuppressWarnings("unchecked")
        private static Object read(CodedInputStream in, Field field, ExtensionRegistryLite registry, Object current)
                throws IOException {
            switch (field.type) {
                case INT32: return in.readInt32();
                case INT64: return in.readInt64();
                case UINT32: return in.readUInt32();
                case UINT64: return in.readUInt64();
                case SINT32: return in.readSInt32();
                case SINT64: return in.readSInt64();
                case BOOL: return in.readBool();
                case FLOAT: return in.readFloat();
                case DOUBLE: return in.readDouble();
                case STRING: return in.readBytes().toStringUtf8();
                case BYTES: return in.readBytes();
                case ENUM:
                    int number = in.readEnum();
                    // Linear search of the declared enum class for the constant with this wire
                    // number.
                    for (Object constant : ((Class<?>) field.defaultValue).getEnumConstants()) {
                        if (((Internal.EnumLite) constant).getNumber() == number) {
                            return constant;
                        }
                    }
                    return null;
                default:
                    // Starts from the existing sub-message when merging, otherwise from a builder
                    // of the declared default instance.
                    FieldMessage.Builder sub = current != null ? ((FieldMessage) current).toBuilder()
                            : ((FieldMessage) field.defaultValue).newBuilderForType();
                    // readMessage reads the length prefix and merges the nested bytes into sub
                    // within that limit.
                    in.readMessage(sub, registry);
                    return sub.build();
            }
        }
    }
}
